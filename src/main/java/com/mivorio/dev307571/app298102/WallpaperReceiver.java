package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver {
	
	final Gallery27969_Content content;
	
	WallpaperReceiver(Gallery27969_Content content) {
		super();
		this.content = content;
	}

	@Override
    public final void onReceive(Context ctx, Intent intent) {
		// Acts only when this screen asked for the wallpaper change, so other broadcasts are
		// ignored.
		if (this.content.wallpaperPending) {
			Toast.makeText(ctx, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			this.content.endWallpaperRequest();
		}
	}
}
