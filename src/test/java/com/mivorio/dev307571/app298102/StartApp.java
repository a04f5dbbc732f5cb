/*
 * Launches the Dashboard with the launcher's MAIN and LAUNCHER intent under Robolectric and prints
 * its title and each visible list row. Nothing is asserted, so the test fails only if startup
 * throws.
 */
package com.mivorio.dev307571.app298102;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would, in Robolectric standing in for Android, and prints what
 * the Dashboard shows: its title and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, launcher).setup().get();
		// Idling the main looper lets posted work, such as the list laying out its rows, run
		// before the children are read.
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = dashboard.getListView();
		System.out.println("Screen: " + dashboard.getTitle());
		// getChildCount covers only the rows laid out on screen, not every adapter entry.
		for (int i = 0; i < list.getChildCount(); ++i) {
			final View row = list.getChildAt(i);
			final TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
			// A row prints as "title - subtitle", or just the title when the subtitle view is not
			// VISIBLE.
			System.out.println("  " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
					+ (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
		}
	}
}
