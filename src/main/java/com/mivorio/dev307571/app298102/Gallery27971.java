/*
 * Index screen for one gallery. It gives GalleryActivity the asset folder and the photo file-name
 * array, and creates the grid adapter, item click listener and wallpaper-change receiver that the
 * base wires up in onCreate.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Index screen of gallery 27971.
 */
public final class Gallery27971 extends GalleryActivity {
	public Gallery27971() {
		super("Gallery27971/gallery_298102_307571_27971/", R.array.Gallery27971_photo_files);
	}

	@Override
	final BaseAdapter createAdapter() {
		return new Gallery27971GridAdapter(this, this);
	}

	@Override
	final AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27971ItemClickListener(this);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27971WallpaperReceiver(this);
	}
}
