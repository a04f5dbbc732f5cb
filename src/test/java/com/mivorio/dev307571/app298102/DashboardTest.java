/*
 * Robolectric tests that start each screen with buildActivity(...).setup() and drive it through
 * list clicks, menu clicks and configuration changes. They check the intents each screen starts,
 * the dialog it shows and its ad container. Background icon loads are awaited by sleeping and then
 * draining the main looper, so that results posted back to the main thread get applied.
 */
package com.mivorio.dev307571.app298102;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher screen and the navigation shared by all screens: the Dashboard's gallery list, the
 * action bar's gallery list and home button, the About dialog and the ad container.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * The banner classes expected, in the order the ad controller must hold them.
	 */
	private static final Class<?>[] ADS = { NoAdsProviderOne.class, NoAdsProviderTwo.class,
			NoAdsProviderThree.class, NoAdsProviderFour.class, NoAdsProviderFive.class, NoAdsProviderSix.class };

	private static <T extends Activity> T start(Class<T> type) {
		// setup() runs create, start, post-create, resume and visible, so the screen is laid out
		// before the test reads its views.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static void idle() {
		// Runs every task queued on the main looper, including results posted by background loads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String started(Activity activity) {
		final Intent next = shadowOf(activity).getNextStartedActivity();
		// Each call takes the next recorded start off the queue, so a second call returns null
		// unless another activity was started.
		return next == null ? null : next.getComponent().getClassName();
	}

	/** Waits for the background icon loads and checks the five rows: titles, subtitles, icons. */
	private static void assertRows(ListView list) throws InterruptedException {
		// Polls up to 250 times at 20 ms, about 5 seconds, then checks anyway, so a slow load
		// fails on the icon assertion instead of hanging.
		for (int n = 0; n < 250 && !iconsShown(list); ++n) {
			Thread.sleep(20);
			idle();
		}
		final String[] titles = list.getResources().getStringArray(R.array.activity_titles);
		final TypedArray icons = list.getResources().obtainTypedArray(R.array.activity_icons);
		assertEquals(5, list.getCount());
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < 5; ++i) {
			final View row = list.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
			final TextView sub = (TextView) row.findViewById(R.id.dashboard_subtitle);
			// Row 2 must have an empty, GONE subtitle; every other row must have a visible,
			// non-empty one.
			assertEquals(i == 2 ? View.GONE : View.VISIBLE, sub.getVisibility());
			assertEquals(i == 2, sub.getText().length() == 0);
			final Bitmap icon = icon(list, i);
			// sameAs compares size, configuration and pixels, so the icon must match the
			// resource's bitmap exactly.
			assertTrue("icon of row " + i, icon != null && icon.sameAs(((BitmapDrawable) icons.getDrawable(i)).getBitmap()));
		}
		icons.recycle();
	}

	private static Bitmap icon(ListView list, int row) {
		final Drawable icon = ((ImageView) list.getChildAt(row).findViewById(R.id.dashboard_thumbnail)).getDrawable();
		return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
	}

	private static boolean iconsShown(ListView list) {
		for (int i = 0; i < list.getChildCount(); ++i) {
			if (icon(list, i) == null) {
				return false;
			}
		}
		// False for an empty list, so polling goes on until rows are laid out.
		return list.getChildCount() > 0;
	}

	/** The Dashboard lists the five galleries with icons; a tap on a row opens that gallery. */
	@Test
	public void dashboardListsAndOpensGalleries() throws InterruptedException {
		final Dashboard dashboard = start(Dashboard.class);
		final ListView list = dashboard.getListView();
		assertRows(list);
		// Position 3 must start Gallery27972.
		list.performItemClick(list.getChildAt(3), 3, 3);
		final Intent next = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Gallery27972.class.getName(), next.getComponent().getClassName());
	}

	/** The rows survive a configuration change (icons reloaded) and destroying the screen. */
	@Test
	public void dashboardSurvivesConfigurationChangeAndDestroy() throws InterruptedException {
		final ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
		final Dashboard dashboard = controller.get();
		final Configuration config = new Configuration(dashboard.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		// Getting the same instance back shows the screen takes the new configuration without
		// being recreated.
		assertSame(dashboard, controller.get());
		final ListView list = dashboard.getListView();
		// Rebinds every row, so the icons load again before assertRows polls.
		list.invalidateViews();
		idle();
		assertRows(list);
		controller.pause().stop().destroy();
		idle();
	}

	/** The action bar's list switches galleries (not to itself); home goes back to the Dashboard. */
	@Test
	public void galleryNavigationAndHome() {
		final Gallery27970 gallery = start(Gallery27970.class);
		idle();
		assertNull(started(gallery));
		final ActionBar bar = gallery.getSupportActionBar();
		bar.setSelectedNavigationItem(4);
		idle();
		// Item 4 leads to Gallery27973, and the next check confirms there was exactly one start.
		assertEquals(Gallery27973.class.getName(), started(gallery));
		assertNull(started(gallery));
		// After switching away, the selection is put back to 1, this screen's own entry.
		assertEquals(1, bar.getSelectedNavigationIndex());
		// ABS hands the native list's events to the listener the screen registered
		assertTrue(((android.app.ActionBar.OnNavigationListener) bar).onNavigationItemSelected(1, 1));
		assertNull(started(gallery));

		shadowOf(gallery).clickMenuItem(android.R.id.home);
		final Intent home = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to the existing Dashboard instead of stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		final Dashboard dashboard = start(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(android.R.id.home);
		// Home on the Dashboard itself starts no activity.
		assertNull(started(dashboard));
	}

	/** About in the options menu shows the About dialog with its text. */
	@Test
	public void aboutOpensDialog() {
		final Dashboard dashboard = start(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.about);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(dashboard.getString(R.string.about_text), shadowOf(dialog).getMessage().toString());
	}

	/** Each screen offers its bottom ad container to the six no-ads providers; it stays empty. */
	@Test
	public void screensOfferAdContainer() {
		final Dashboard dashboard = start(Dashboard.class);
		assertAds(dashboard, dashboard.ads);
		final GalleryActivity gallery = start(Gallery27971.class);
		assertAds(gallery, gallery.ads);
		final GalleryContentActivity viewer = Robolectric.buildActivity(Gallery27971_Content.class,
				new Intent(dashboard, Gallery27971_Content.class).putExtra("index_position", 1)).setup().get();
		assertAds(viewer, viewer.ads);
	}

	private static void assertAds(Activity activity, AdFallbackController ads) {
		final View container = activity.findViewById(R.id.ad_container);
		assertTrue(container instanceof FrameLayout);
		final ViewGroup parent = (ViewGroup) container.getParent();
		// Being the last child places the container after the content in its parent's layout
		// order.
		assertSame(container, parent.getChildAt(parent.getChildCount() - 1));
		assertEquals(0, ((ViewGroup) container).getChildCount());
		assertEquals(ADS.length, ads.banners.length);
		for (int i = 0; i < ADS.length; ++i) {
			// Each banner must be exactly the listed class, in that order, must point back to this
			// controller, and must stay unshown, in line with the empty container checked above.
			assertSame(ADS[i], ads.banners[i].getClass());
			assertSame(ads, ads.banners[i].adController);
			assertFalse(ads.banners[i].shown);
		}
	}
}
