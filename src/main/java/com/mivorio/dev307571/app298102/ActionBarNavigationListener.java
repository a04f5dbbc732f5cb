/*
 * Handles a choice in a gallery screen's action bar navigation list. Any row other than this
 * screen's own index starts the listed screen, then moves the selection back to this screen's row.
 * Choosing the own row does nothing.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * Switches to the gallery chosen in the action bar's navigation list; the own entry does nothing.
 */
final class ActionBarNavigationListener implements ActionBar.OnNavigationListener {
	final Context context;
	final int activityIndex;
	final ActionBar actionBar;

	ActionBarNavigationListener(Context context, int activityIndex, ActionBar actionBar) {
		this.context = context;
		this.activityIndex = activityIndex;
		this.actionBar = actionBar;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (itemPosition != activityIndex) {
			ActivityHelper.startListedActivity(context, itemPosition);
			// The list shows this screen again when the user comes back to it.
			ActivityHelper.setNavigationSelection(actionBar, activityIndex);
		}
		// The event is reported as handled in both cases, including the own row.
		return true;
	}
}
