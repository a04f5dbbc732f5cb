/*
 * Photo viewer for one gallery. It passes GalleryContentActivity the asset folder with its
 * file-name and title arrays, and stores the pager adapter it builds so later fragment lookups
 * reach the same instance.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 27971.
 */
public final class Gallery27971_Content extends GalleryContentActivity {
	private Gallery27971PagerAdapter adapter;

	public Gallery27971_Content() {
		super("Gallery27971/gallery_298102_307571_27971/", R.array.Gallery27971_photo_files, R.array.Gallery27971_photo_titles);
	}

	@Override
	final PagerAdapter createAdapter() {
		adapter = new Gallery27971PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	final Fragment getCachedFragment(int position) {
		// Relies on createAdapter having stored the adapter, which onCreate does before taps are
		// possible.
		return adapter.getCachedFragment(position);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27971ContentWallpaperReceiver(this);
	}
}
