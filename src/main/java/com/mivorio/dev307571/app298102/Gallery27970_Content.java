/*
 * Photo viewer for one gallery. It passes GalleryContentActivity its asset folder, file-name array
 * and title array, and keeps the pager adapter it creates so overlay toggling can ask that adapter
 * for cached fragments.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 27970.
 */
public final class Gallery27970_Content extends GalleryContentActivity {
	private Gallery27970PagerAdapter adapter;

	public Gallery27970_Content() {
		super("Gallery27970/gallery_298102_307571_27970/", R.array.Gallery27970_photo_files, R.array.Gallery27970_photo_titles);
	}

	@Override
	final PagerAdapter createAdapter() {
		adapter = new Gallery27970PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	final Fragment getCachedFragment(int position) {
		// Needs the field set by createAdapter, which onCreate calls before the pager can report a
		// tap.
		return adapter.getCachedFragment(position);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27970ContentWallpaperReceiver(this);
	}
}
