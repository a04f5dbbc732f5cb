/*
 * Replaces WallpaperManager.setStream in Robolectric tests. It either records the bytes it is
 * given or throws when a test sets fail.
 */
package com.mivorio.dev307571.app298102;

import android.app.WallpaperManager;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the system's wallpaper service in the tests, as Robolectric's own WallpaperManager
 * shadow needs an Android 16 class that android-all 35 lacks: keeps the photo set, or fails when
 * a test asks it to.
 */
@Implements(WallpaperManager.class)
public class WallpaperStandIn {
	/**
	 * This is static and shared across tests, so tests reset it before they compare against it.
	 */
	static byte[] image;
	static boolean fail;

	@Implementation
	protected int setStream(InputStream data, Rect hint, boolean backup, int which) throws IOException {
		if (fail) {
			throw new IOException("wallpaper refused");
		}
		// The stream is read to its end, so the caller's whole photo ends up in image.
		image = data.readAllBytes();
		return 1;
	}
}
