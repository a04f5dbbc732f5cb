/*
 * Index screen for one gallery. It hands GalleryActivity its asset folder and file-name array, and
 * creates the grid adapter, click listener and wallpaper-change receiver that
 * GalleryActivity.onCreate installs.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Index screen of gallery 27970.
 */
public final class Gallery27970 extends GalleryActivity {
	public Gallery27970() {
		super("Gallery27970/gallery_298102_307571_27970/", R.array.Gallery27970_photo_files);
	}

	@Override
	final BaseAdapter createAdapter() {
		return new GalleryAdapter27970(this, this);
	}

	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new GalleryItemClickListener27970(this);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27970WallpaperReceiver(this);
	}
}
