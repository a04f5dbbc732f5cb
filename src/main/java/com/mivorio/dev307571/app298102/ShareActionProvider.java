/*
 * Builds its submenu on demand. Each time the submenu is prepared, it is emptied and refilled from
 * a fresh ShareIntents query of shareIntent. Every target gets one item carrying its label and
 * icon, plus a ShareItemClickListener that resolves the chosen item back to a target.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

/**
 * Action provider whose submenu lists the activities that can share the current photo.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    /**
     * Set by the owner; while it is null the submenu stays empty.
     */
    Intent shareIntent;
    ReadyCheck readyCheck;

    /**
     * Create provider for use
     * @param context The context used to find and start share targets
     */
    public ShareActionProvider(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final View onCreateActionView() {
        // No action view; the provider works only through its submenu.
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    @Override
    public final void onPrepareSubMenu(final SubMenu subMenu) {
        // Cleared first on every prepare, so items from an earlier opening do not pile up, and an
        // early return leaves the submenu empty.
        subMenu.clear();
        if(!new ShareProviderCheck(this).isAvailable() || shareIntent == null) {
            return;
        }

        // Item ids are the target indices, which ShareItemClickListener maps back to intents.
        ShareIntents targets = ShareIntents.begin(context, shareIntent);
        for(int i = 0; i < targets.count(); i++) {
            MenuItem item = subMenu.add(0, i, i, targets.label(i));
            item.setIcon(targets.icon(i));
            item.setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
