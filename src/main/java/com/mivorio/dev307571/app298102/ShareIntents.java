/*
 * Takes a snapshot, at construction, of the activities the package manager reports for a share
 * intent, and answers questions about them by index. count, label and icon feed the menu, and
 * intentForItem turns an index back into an intent aimed at that one activity. Every index refers
 * to this object's own list, in the order the query returned it.
 */
package com.mivorio.dev307571.app298102;

import java.util.List;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * The activities that take a share intent, in the order the package manager lists them.
 */
final class ShareIntents {
    final PackageManager packageManager;
    final Intent intent;
    final List<ResolveInfo> targets;

    private ShareIntents(final Context context, final Intent shareIntent) {
        this.packageManager = context.getPackageManager();
        this.intent = shareIntent;
        // Queried once with no flags and never refreshed, so apps installed or removed later are
        // not seen by this instance.
        this.targets = packageManager.queryIntentActivities(shareIntent, 0);
    }

    /**
     * Look up the activities that take an intent.
     * @param context The context whose package manager is asked
     * @param shareIntent The intent to share
     * @return The share targets
     */
    static ShareIntents begin(final Context context, final Intent shareIntent) {
        return new ShareIntents(context, shareIntent);
    }

    /**
     * @return The number of share targets
     */
    int count() {
        return targets.size();
    }

    /**
     * @param index Index of a share target
     * @return Its label
     */
    CharSequence label(final int index) {
        return targets.get(index).loadLabel(packageManager);
    }

    /**
     * @param index Index of a share target
     * @return Its icon
     */
    Drawable icon(final int index) {
        return targets.get(index).loadIcon(packageManager);
    }

    /**
     * Build the intent that shares with one target.
     * @param id Index of a share target
     * @return A copy of the share intent aimed at that target, or null for an unknown index
     */
    Intent intentForItem(final int id) {
        // Example: with three targets, ids 0 to 2 resolve, while 3 or -1 give null.
        if(id < 0 || id >= targets.size()) {
            return null;
        }

        ActivityInfo activity = targets.get(id).activityInfo;
        // Copied so the caller's share intent keeps no component and can be reused for other
        // targets.
        Intent result = new Intent(intent);
        result.setComponent(new ComponentName(activity.packageName, activity.name));
        return result;
    }
}
