/*
 * Photo viewer for one gallery. It passes GalleryContentActivity the asset folder with the
 * file-name and title arrays, and keeps the pager adapter it creates for the cached-fragment
 * lookups made when the overlay is toggled.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 27973.
 */
public final class Gallery27973_Content extends GalleryContentActivity {
	private GalleryPagerAdapter adapter;

	public Gallery27973_Content() {
		super("Gallery27973/gallery_298102_307571_27973/", R.array.Gallery27973_photo_files, R.array.Gallery27973_photo_titles);
	}

	@Override
	final PagerAdapter createAdapter() {
		adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	final Fragment getCachedFragment(int position) {
		// Depends on createAdapter having run first, which onCreate ensures.
		return adapter.getCachedFragment(position);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver(this);
	}
}
