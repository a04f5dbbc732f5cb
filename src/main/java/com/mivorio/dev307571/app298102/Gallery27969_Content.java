/*
 * Photo viewer for one gallery. It gives GalleryContentActivity the asset folder plus the
 * file-name and title arrays. It also creates the pager adapter and keeps it, so fragment lookups
 * for the overlay go to that same adapter.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 27969.
 */
public final class Gallery27969_Content extends GalleryContentActivity {
	private PhotoPagerAdapter adapter;

	public Gallery27969_Content() {
		super("Gallery27969/gallery_298102_307571_27969/", R.array.Gallery27969_photo_files, R.array.Gallery27969_photo_titles);
	}

	@Override
	final PagerAdapter createAdapter() {
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	final Fragment getCachedFragment(int position) {
		// Valid only after createAdapter has run; onCreate calls it before any tap can arrive.
		return adapter.getCachedFragment(position);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiver(this);
	}
}
