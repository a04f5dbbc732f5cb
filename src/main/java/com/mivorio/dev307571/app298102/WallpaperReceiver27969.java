package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver27969 extends BroadcastReceiver {
	
	final Gallery27969 gallery;
	
	WallpaperReceiver27969(Gallery27969 gallery) {
		super();
		this.gallery = gallery;
	}

	@Override
    public final void onReceive(Context ctx, Intent intent) {
		// Acts only when this gallery asked for the wallpaper change, so other broadcasts are
		// ignored.
		if (this.gallery.wallpaperPending) {
			Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			this.gallery.endWallpaperRequest();
		}
	}
}
