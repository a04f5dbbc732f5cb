/*
 * Index screen for one gallery. It supplies GalleryActivity with the asset folder and file-name
 * array, plus the grid adapter, item click listener and wallpaper-change receiver that the base
 * installs in onCreate.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Index screen of gallery 27972.
 */
public final class Gallery27972 extends GalleryActivity {
	public Gallery27972() {
		super("Gallery27972/gallery_298102_307571_27972/", R.array.Gallery27972_photo_files);
	}

	@Override
	final BaseAdapter createAdapter() {
		return new Gallery27972GridAdapter(this, this);
	}

	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27972ItemClickListener(this);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27972WallpaperReceiver(this);
	}
}
