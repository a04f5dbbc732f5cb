/*
 * Menu click handler that asks ShareIntents for the intent matching the clicked item's id, based
 * on the provider's share intent, and starts it if one is returned; every click is reported as
 * handled.
 */
package com.mivorio.dev307571.app298102;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(final ShareActionProvider parent) {
        this.provider = parent;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        Intent intent = ShareIntents.begin(provider.context, provider.shareIntent).intentForItem(item.getItemId());
        if(intent != null) {
            provider.context.startActivity(intent);
        }

        return true;
    }
}
