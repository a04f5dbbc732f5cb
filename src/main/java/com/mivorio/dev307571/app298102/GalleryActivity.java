/*
 * Base for the gallery index screens. onCreate builds a thumbnail grid from the subclass's adapter
 * and click listener, sets up the action bar navigation list on this screen's own index, registers
 * the subclass's receiver for wallpaper changes and offers the ad container. A long press opens
 * the wallpaper menu, which builds the pressed photo's asset path and starts a wallpaper request,
 * with wallpaperPending true until the request ends. The receiver registered in onCreate is
 * unregistered in onDestroy, so the two calls pair up.
 */
package com.mivorio.dev307571.app298102;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * A gallery's index screen: a grid of its thumbnails; a tap opens the photo, a long press offers
 * it as wallpaper. Subclasses create the gallery's own adapter, click listener and receiver.
 */
public abstract class GalleryActivity extends SherlockActivity {
	/** Side of a square thumbnail in pixels. */
	int thumbnailSize;
	/** True from a wallpaper request until the system confirms it. */
	boolean wallpaperPending = false;
	/**
	 * Each screen has its own controller and so its own set of banner providers.
	 */
	final AdFallbackController ads = new AdFallbackController();

	private final String photoFolder;
	private final int photoFilesId;
	private BroadcastReceiver wallpaperReceiver;

	/**
	 * @param photoFolder the gallery's folder in the assets, ending with a slash.
	 * @param photoFilesId the array of the gallery's photo file names.
	 */
	GalleryActivity(String photoFolder, int photoFilesId) {
		this.photoFolder = photoFolder;
		this.photoFilesId = photoFilesId;
	}

	abstract BaseAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	abstract BroadcastReceiver createWallpaperReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Set before createAdapter is called, so anything the subclass builds there can already
		// read the size.
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
		final GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(createItemClickListener());
		// Without this the long press on the grid never reaches onCreateContextMenu.
		registerForContextMenu(grid);

		final ActionBar actionBar = getSupportActionBar();
		final int activityIndex = ActivityHelper.getActivityIndex(this);
		ActivityHelper.setupActionBar(actionBar, false);
		// The list is filled before the selection is set, so the selection can point at this
		// screen's own row.
		ActivityHelper.setupNavigationList(actionBar, activityIndex);
		ActivityHelper.setNavigationSelection(actionBar, activityIndex);

		wallpaperReceiver = createWallpaperReceiver();
		// The receiver hears every wallpaper change on the system for as long as this screen
		// lives.
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		ads.show(this, (ViewGroup) findViewById(R.id.ad_container));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	/**
	 * Ends the pending wallpaper request.
	 */
	void endWallpaperRequest() {
		// Also called at once when the wallpaper could not be set from the asset.
		wallpaperPending = false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.wallpaper, menu);
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		if (item.getItemId() == R.id.set_wallpaper) {
			// The menu info holds the grid position of the long-pressed thumbnail, and that
			// position indexes the file-name array.
			final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
			// Set before the call, so the flag is already true if a wallpaper change arrives.
			wallpaperPending = true;
			// The path is the folder, which ends with a slash, plus the file name at that
			// position. A false result clears the flag right away instead of waiting for the
			// receiver.
			if (!ActivityHelper.setWallpaperFromAsset(this, photoFolder + getResources().getStringArray(photoFilesId)[position])) {
				endWallpaperRequest();
			}
			// The wallpaper item counts as consumed whether or not setting the wallpaper worked.
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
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
