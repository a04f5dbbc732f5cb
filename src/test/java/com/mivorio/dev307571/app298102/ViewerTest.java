/*
 * Exercises the photo viewer activities of the five galleries under Robolectric, with
 * WallpaperStandIn replacing WallpaperManager. start() builds a viewer at a given index_position,
 * page() reads a page's view from the activity's fragment cache, and array() fetches the gallery's
 * string arrays by a name built from the class name. The looper is idled for a second after each
 * action so animations and posted work finish before views are checked. The wallpaper tests depend
 * on the order long press, menu item, then ACTION_WALLPAPER_CHANGED broadcast, with
 * wallpaperPending tying the request to the confirmation.
 */
package com.mivorio.dev307571.app298102;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo viewers of the five galleries: paging with photo, title and caption, the info panels
 * toggled by a tap, and the current photo set as wallpaper from a long press.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperStandIn.class)
public class ViewerTest {
	/**
	 * Every test that loops runs its checks once per viewer, so a new gallery must be added here
	 * to be covered.
	 */
	private static final Class<?>[] VIEWERS = {Gallery27969_Content.class, Gallery27970_Content.class,
			Gallery27971_Content.class, Gallery27972_Content.class, Gallery27973_Content.class};

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static ActivityController<GalleryContentActivity> start(Class viewer, int index) {
		return Robolectric.buildActivity(viewer, new Intent().putExtra("index_position", index)).setup();
	}

	private static void idle() {
		// One second of looper time lets slide animations and delayed posts finish; the panel
		// checks that follow need them done.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static View page(GalleryContentActivity a, int position) {
		// getCachedFragment returns only fragments the activity still holds, which is why the
		// tests read only the current and neighbouring pages.
		return a.getCachedFragment(position).getView();
	}

	private static String[] array(GalleryContentActivity a, String kind) {
		// The first 12 characters of the class name, such as Gallery27969 from
		// Gallery27969_Content, plus "_photo_" and the kind, name the array resource; a missing
		// name gives an unknown id and the lookup throws.
		return a.getResources().getStringArray(a.getResources().getIdentifier(
				a.getClass().getSimpleName().substring(0, 12) + "_photo_" + kind, "array", a.getPackageName()));
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Each viewer opens at index_position with photo, title and caption; the title follows paging. */
	@Test
	public void pagesThroughPhotos() throws InterruptedException {
		for (Class<?> viewer : VIEWERS) {
			final GalleryContentActivity a = start(viewer, 1).get();
			final String[] titles = array(a, "titles");
			assertEquals(1, a.pager.getCurrentItem());
			assertEquals(titles[1], a.getSupportActionBar().getTitle());
			final View page = page(a, 1);
			assertEquals(titles[1], text(page, R.id.photo_title));
			assertEquals(array(a, "captions")[1], text(page, R.id.photo_caption));
			final ImageView photo = (ImageView) page.findViewById(R.id.photo);
			// The drawable is polled up to 500 times, 20 ms apart, about ten seconds in all, with
			// the looper idled on each pass, until the photo has been set.
			for (int i = 0; i < 500 && photo.getDrawable() == null; ++i) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Every gallery's second photo must load at a width of 320 pixels.
			assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
			a.pager.setCurrentItem(2);
			idle();
			assertEquals(titles[2], a.getSupportActionBar().getTitle());
			assertEquals(titles[2], text(page(a, 2), R.id.photo_title));
		}
	}

	/** A tap slides out the panels of the current and neighbouring pages, later pages start hidden, a tap shows them, hidden survives recreation. */
	@Test
	public void tapTogglesInfoPanels() {
		final ActivityController<GalleryContentActivity> c = start(Gallery27971_Content.class, 0);
		final View panel = page(c.get(), 0).findViewById(R.id.info_panel);
		// The first tap is checked mid-animation: the panel has an animation before the looper is
		// idled.
		page(c.get(), 0).findViewById(R.id.photo).performClick();
		assertNotNull(panel.getAnimation());
		idle();
		panels(c.get(), View.GONE, 0, 1);
		c.get().pager.setCurrentItem(2);
		idle();
		// Page 2 was not yet created at the tap, so its panel starting hidden shows the hidden
		// state is applied to new pages too.
		panels(c.get(), View.GONE, 1, 2);
		tap(c.get());
		panels(c.get(), View.VISIBLE, 1, 2);
		tap(c.get());
		// The panels are hidden again before recreation, so the new activity must restore the
		// hidden state rather than the default.
		final GalleryContentActivity b = recreate(c);
		panels(b, View.GONE, 1, 2);
		tap(b);
		panels(b, View.VISIBLE, 1, 2);
	}

	/** Recreates the activity from its saved state as after the process was killed: parcelled. */
	private static GalleryContentActivity recreate(ActivityController<GalleryContentActivity> c) {
		final Bundle state = new Bundle();
		// The state is saved only after pause and stop, the order the framework uses before a
		// process is killed.
		c.pause().stop().saveInstanceState(state).destroy();
		final Parcel parcel = Parcel.obtain();
		// Writing to a parcel and reading it back drops any objects kept by reference, so only
		// truly parcelable state survives.
		state.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return Robolectric.buildActivity(c.get().getClass(), c.getIntent()).setup(parcel.readBundle(ViewerTest.class.getClassLoader())).get();
	}

	private static void tap(GalleryContentActivity a) {
		page(a, a.pager.getCurrentItem()).findViewById(R.id.photo).performClick();
		idle();
	}

	private static void panels(GalleryContentActivity a, int visibility, int from, int to) {
		for (int i = from; i <= to; ++i) {
			assertEquals("page " + i, visibility, page(a, i).findViewById(R.id.info_panel).getVisibility());
		}
	}

	/** A long press offers "Set as wallpaper" for the current photo; each viewer's receiver confirms only a pending request. */
	@Test
	public void setsCurrentPhotoAsWallpaper() throws IOException {
		for (Class<?> viewer : VIEWERS) {
			final ActivityController<GalleryContentActivity> c = start(viewer, 2);
			final GalleryContentActivity a = c.get();
			// Characters 7 to 12 of the class name, such as 27969 from Gallery27969_Content, give
			// the gallery number used in the asset path.
			final String n = viewer.getSimpleName().substring(7, 12);
			ShadowToast.reset();
			// A wallpaper change broadcast before any request must show no toast.
			wallpaperChanged(a);
			assertEquals(0, ShadowToast.shownToastCount());
			assertTrue(page(a, 2).findViewById(R.id.photo).performLongClick());
			final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(a.getString(R.string.set_wallpaper), menu.getListView().getAdapter().getItem(0).toString());
			// The image is cleared so that the next check proves this click wrote it.
			WallpaperStandIn.image = null;
			shadowOf(menu).clickOnItem(0);
			assertTrue(a.wallpaperPending);
			// The bytes given to the wallpaper service must equal the asset of photo index 2 named
			// by the files array.
			assertArrayEquals(a.getAssets().open("Gallery" + n + "/gallery_298102_307571_" + n + "/"
					+ array(a, "files")[2]).readAllBytes(), WallpaperStandIn.image);
			wallpaperChanged(a);
			assertEquals(a.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
			assertFalse(a.wallpaperPending);
			// Each viewer is destroyed before the next one starts, so its receiver does not answer
			// the next viewer's broadcasts.
			c.destroy();
		}
	}

	/** When the wallpaper can't be set, nothing stays pending and no confirmation shows. */
	@Test
	public void failedWallpaperIsNotPending() {
		final GalleryContentActivity a = start(Gallery27969_Content.class, 0).get();
		// fail is static, so it is reset right after the call; left true, it would break the later
		// tests.
		WallpaperStandIn.fail = true;
		assertTrue(a.onContextItemSelected(new RoboMenuItem(R.id.set_wallpaper)));
		WallpaperStandIn.fail = false;
		assertFalse(a.wallpaperPending);
		wallpaperChanged(a);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	private static void wallpaperChanged(GalleryContentActivity a) {
		a.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		idle();
	}
}
