/*
 * Index screen for one gallery. It passes GalleryActivity the asset folder and the photo file-name
 * array, and supplies this gallery's grid adapter, item click listener and wallpaper-change
 * receiver. GalleryActivity.onCreate creates and registers all three.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Index screen of gallery 27969.
 */
public final class Gallery27969 extends GalleryActivity {
	public Gallery27969() {
		super("Gallery27969/gallery_298102_307571_27969/", R.array.Gallery27969_photo_files);
	}

	@Override
	final BaseAdapter createAdapter() {
		return new GalleryAdapter27969(this, this);
	}

	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new GalleryItemClickListener(this);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiver27969(this);
	}
}
