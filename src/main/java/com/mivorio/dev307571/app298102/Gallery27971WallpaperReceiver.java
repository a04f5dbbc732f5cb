package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a confirmation once the wallpaper has been set.
 * 
 */
final class Gallery27971WallpaperReceiver extends BroadcastReceiver {
	final Gallery27971 gallery;
	
	Gallery27971WallpaperReceiver(Gallery27971 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(final Context context, Intent intent) {
		// A broadcast that arrives while no wallpaper request is pending is ignored: no toast is
		// shown.
		if (gallery.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.endWallpaperRequest();
		}
	}
}
