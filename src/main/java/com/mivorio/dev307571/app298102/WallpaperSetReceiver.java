/*
 * Broadcast receiver that acts only while the content has a wallpaper request pending: it shows a
 * long success toast and ends the request. Broadcasts that arrive with nothing pending are
 * ignored.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery27973_Content content;

    WallpaperSetReceiver(Gallery27973_Content parent) {
        super();
        this.content = parent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(this.content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.content.endWallpaperRequest();
        }

    }
}
