package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a confirmation once the wallpaper has been set.
 * 
 */
final class Gallery27972ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery27972_Content content;
	
	Gallery27972ContentWallpaperReceiver(Gallery27972_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(final Context context, Intent intent) {
		// A broadcast that arrives while no wallpaper request is pending is ignored: no toast is
		// shown.
		if (content.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.endWallpaperRequest();
		}
	}
}
