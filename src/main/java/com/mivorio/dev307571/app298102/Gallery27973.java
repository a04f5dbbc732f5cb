/*
 * Index screen for one gallery. It gives GalleryActivity its asset folder and the photo file-name
 * array, and creates the grid adapter, click listener and wallpaper-change receiver that the base
 * sets up in onCreate.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Index screen of gallery 27973.
 */
public final class Gallery27973 extends GalleryActivity {
	public Gallery27973() {
		super("Gallery27973/gallery_298102_307571_27973/", R.array.Gallery27973_photo_files);
	}

	@Override
	final BaseAdapter createAdapter() {
		return new Gallery27973GridAdapter(this, this);
	}

	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27973ItemClickListener(this);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27973WallpaperReceiver(this);
	}
}
