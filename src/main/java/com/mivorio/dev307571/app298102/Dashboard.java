/*
 * Launcher list screen. onCreate sets the layout and action bar, fills the list from a
 * SelectableListAdapter and offers the ad container to the ad providers. A row tap starts the
 * screen at that list position through ActivityHelper, the same helper the gallery navigation
 * uses, so list positions and navigation indexes must match.
 */
package com.mivorio.dev307571.app298102;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Launcher screen listing the galleries; a tap on a row opens that gallery.
 */
public final class Dashboard extends SherlockListActivity {
	private SelectableListAdapter adapter;
	final AdFallbackController ads = new AdFallbackController();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		ActivityHelper.setupActionBar(getSupportActionBar(), true);
		adapter = new SelectableListAdapter(this);
		setListAdapter(adapter);
		// The boolean result is not used, so the screen goes on the same way with or without a
		// banner.
		ads.show(this, (ViewGroup) findViewById(R.id.ad_container));
	}

	@Override
	protected void onListItemClick(ListView list, View row, int position, long id) {
		ActivityHelper.startListedActivity(this, position);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The shared helper sees the item first; only items it does not handle reach the default
		// handling.
		return ActivityHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 0 is the about dialog built by ActivityHelper; any other id goes to the
		// default.
		return id == 0 ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The adapter reloads its resources here, because this callback replaces recreating the
		// activity after a configuration change.
		adapter.refreshResources(this);
	}

	@Override
	protected void onDestroy() {
		// The adapter's resources are released before the activity is torn down.
		adapter.recycle();
		super.onDestroy();
	}
}
