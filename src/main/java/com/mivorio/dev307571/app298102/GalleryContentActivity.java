/*
 * Base for the gallery photo viewers. onCreate restores whether the info overlay shows and creates
 * the image loader and a share provider that asks this activity whether sharing is ready. It then
 * fills a pager from the subclass's adapter, starting at the index the intent passes. Each page
 * change goes through onPhotoSelected, which sets the title and copies the photo from the assets
 * to the external cache so the share intent can point at a file. A photo tap flips the overlay on
 * the fragments around the current page, and the wallpaper receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.mivorio.dev307571.app298102;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A gallery's photo viewer: pages through the photos with their title and caption, sets the
 * current one as wallpaper or shares it. Subclasses create the gallery's own adapter and receiver.
 */
public abstract class GalleryContentActivity extends SherlockFragmentActivity implements PhotoViewerListener, ReadyCheck {
	/** Whether the info panels show. */
	boolean overlayVisible = true;
	/** Maximum lines of a caption. */
	int overlaySetting;
	/** True from a wallpaper request until the system confirms it. */
	boolean wallpaperPending = false;
	/** Loads the photos of all pages. */
	ImageLoader imageLoader;
	/**
	 * Its share intent is replaced on each page change and stays null while the current photo has
	 * no cached copy.
	 */
	ShareActionProvider shareProvider;
	PhotoViewPager pager;
	final AdFallbackController ads = new AdFallbackController();

	private final String photoFolder;
	private final int photoFilesId;
	private final int photoTitlesId;
	private BroadcastReceiver wallpaperReceiver;
	/** Whether the current photo was written for sharing. */
	private boolean shareReady = false;

	/**
	 * @param photoFolder the gallery's folder in the assets, ending with a slash.
	 * @param photoFilesId the array of the gallery's photo file names.
	 * @param photoTitlesId the array of the gallery's photo titles.
	 */
	GalleryContentActivity(String photoFolder, int photoFilesId, int photoTitlesId) {
		this.photoFolder = photoFolder;
		this.photoFilesId = photoFilesId;
		this.photoTitlesId = photoTitlesId;
	}

	abstract PagerAdapter createAdapter();

	abstract Fragment getCachedFragment(int position);

	abstract BroadcastReceiver createWallpaperReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read from a resource each time the activity is created.
		overlaySetting = getResources().getInteger(R.integer.overlay_setting);
		if (savedInstanceState != null) {
			// Restores the state saved under the same key in onSaveInstanceState, so it survives
			// recreation; a fresh start keeps the default, shown.
			overlayVisible = savedInstanceState.getBoolean("overlay_visible", true);
		}
		imageLoader = ImageLoader.create(this);
		shareProvider = new ShareActionProvider(this);
		// Set before the options menu attaches the provider, so the provider can call isReady to
		// learn whether the current photo was copied.
		shareProvider.readyCheck = this;
		setContentView(R.layout.gallery_content);
		ActivityHelper.setupActionBar(getSupportActionBar(), true);

		pager = (PhotoViewPager) findViewById(R.id.pager);
		pager.setAdapter(createAdapter());
		// Without the index_position extra the viewer opens at the first photo.
		final int position = getIntent().getIntExtra("index_position", 0);
		pager.setCurrentItem(position);
		pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		// The page listener was attached after setCurrentItem, so the starting photo would get no
		// title or share file unless it is handled here by hand.
		onPhotoSelected(position);

		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		ads.show(this, (ViewGroup) findViewById(R.id.ad_container));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key that onCreate reads back.
		outState.putBoolean("overlay_visible", overlayVisible);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	/**
	 * Ends the pending wallpaper request.
	 */
	void endWallpaperRequest() {
		wallpaperPending = false;
	}

	/**
	 * The photo at position came on screen: shows its title and prepares it for sharing.
	 */
	final void onPhotoSelected(int position) {
		// The title and file-name arrays are indexed together, so both must list the photos in the
		// same order and have the same length.
		final String title = getResources().getStringArray(photoTitlesId)[position];
		ActivityHelper.setActionBarTitle(getSupportActionBar(), title);
		// Cleared first, so that if the copy below fails, the previous photo is not offered under
		// the new title.
		shareReady = false;
		shareProvider.shareIntent = null;
		// getExternalCacheDir returns null when external storage is not available; sharing then
		// stays off for this photo.
		final File cacheDir = getExternalCacheDir();
		if (cacheDir != null) {
			final String fileName = getResources().getStringArray(photoFilesId)[position];
			// The copy is named after the asset file and written again on each visit, so swiping
			// back to a photo overwrites its copy.
			final File photo = new File(cacheDir, fileName);
			try {
				final InputStream in = getAssets().open(photoFolder + fileName);
				// The nested finally blocks close the output and then the input even when a read
				// or write throws.
				try {
					final OutputStream out = new FileOutputStream(photo);
					try {
						// Copies in blocks of 8192 bytes until read returns no more bytes.
						final byte[] buffer = new byte[8192];
						for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
				final Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				// The stream extra is a file URI on the cached copy, so the receiving app reads
				// that file rather than the asset.
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
				share.putExtra(Intent.EXTRA_SUBJECT, title);
				shareProvider.shareIntent = share;
				// Set only after the intent is in place, so isReady never reports ready for a
				// photo without an intent.
				shareReady = true;
			} catch (IOException e) {
				// not written: the share list stays empty
			}
		}
	}

	@Override
	public final boolean isReady() {
		// The share provider's ready check: true only after onPhotoSelected copied the current
		// photo.
		return shareReady;
	}

	@Override
	public final void onPhotoTapped() {
		// The new state goes to the current page and its neighbours on each side. At page 4, for
		// example, positions 3, 4 and 5 are asked, and any without a cached fragment is skipped.
		overlayVisible = !overlayVisible;
		final int current = pager.getCurrentItem();
		for (int i = current - 1; i <= current + 1; ++i) {
			final Fragment fragment = getCachedFragment(i);
			if (fragment != null) {
				((PhotoViewerFragment) fragment).showOverlay(overlayVisible);
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.wallpaper, menu);
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		if (item.getItemId() == R.id.set_wallpaper) {
			wallpaperPending = true;
			// Unlike the index screen, the photo used is the pager's current one, not a pressed
			// position.
			if (!ActivityHelper.setWallpaperFromAsset(this, photoFolder + getResources().getStringArray(photoFilesId)[pager.getCurrentItem()])) {
				endWallpaperRequest();
			}
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.content, menu);
		// Attaches the share provider to the share item; the provider carries the intent set by
		// onPhotoSelected.
		menu.findItem(R.id.share).setActionProvider(shareProvider);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return id == 0 ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
	}
}
