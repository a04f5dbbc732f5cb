/*
 * Photo viewer for one gallery. It hands GalleryContentActivity the asset folder and the file-name
 * and title arrays, and remembers the pager adapter it makes so overlay changes reach the
 * fragments that adapter cached.
 */
package com.mivorio.dev307571.app298102;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 27972.
 */
public final class Gallery27972_Content extends GalleryContentActivity {
	private Gallery27972PagerAdapter adapter;

	public Gallery27972_Content() {
		super("Gallery27972/gallery_298102_307571_27972/", R.array.Gallery27972_photo_files, R.array.Gallery27972_photo_titles);
	}

	@Override
	final PagerAdapter createAdapter() {
		adapter = new Gallery27972PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	final Fragment getCachedFragment(int position) {
		// The adapter field is set in createAdapter, which runs in onCreate before any photo tap.
		return adapter.getCachedFragment(position);
	}

	@Override
	final BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27972ContentWallpaperReceiver(this);
	}
}
