/*
 * Runs the same three checks over all five gallery screens, each built with Robolectric.
 * Thumbnails load into the grid, a tap starts the matching _Content viewer, and a long press leads
 * through a one-item context menu to a wallpaper request. Photo bytes are read straight from each
 * gallery's assets for comparison, and a shadow registered through @Config records the bytes
 * passed when the wallpaper is set.
 */
package com.mivorio.dev307571.app298102;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The five gallery index screens (Gallery27969 to Gallery27973), each with its own adapter, click
 * listener and wallpaper receiver: thumbnail grid, tap to the viewer, long press to set the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperStandIn.class)
public class GalleryTest {
	private static final List<Class<? extends GalleryActivity>> GALLERIES = Arrays.asList(Gallery27969.class,
			Gallery27970.class, Gallery27971.class, Gallery27972.class, Gallery27973.class);

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static byte[] asset(GalleryActivity a, String file) throws IOException {
		// Strips the 7-character "Gallery" prefix from the class name, so Gallery27970 gives
		// 27970.
		final String n = a.getClass().getSimpleName().substring(7);
		// For Gallery27970 and thumb_1.png this opens
		// Gallery27970/gallery_298102_307571_27970/thumb_1.png.
		return a.getAssets().open("Gallery" + n + "/gallery_298102_307571_" + n + "/" + file).readAllBytes();
	}

	private static GridView grid(GalleryActivity a) {
		return (GridView) a.findViewById(R.id.grid);
	}

	/** Every gallery's adapter fills the grid with its square thumbnails, loaded in the background. */
	@Test
	public void gridLoadsThumbnails() throws Exception {
		for (Class<? extends GalleryActivity> c : GALLERIES) {
			final GalleryActivity a = Robolectric.buildActivity(c).setup().get();
			assertEquals(3, grid(a).getAdapter().getCount());
			final ImageView thumb = (ImageView) grid(a).getChildAt(0).findViewById(R.id.thumbnail);
			// Waits up to 500 rounds of 20 ms, about 10 seconds, for the first thumbnail to
			// arrive.
			for (int i = 0; i < 500 && thumb.getDrawable() == null; i++) {
				Thread.sleep(20);
				idle();
			}
			assertNotNull(c.getSimpleName(), thumb.getDrawable());
			final byte[] png = asset(a, "thumb_1.png");
			// The shown bitmap must equal thumb_1.png decoded directly, pixel for pixel.
			assertTrue(((BitmapDrawable) thumb.getDrawable()).getBitmap()
					.sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
			// Width and height must both equal thumbnailSize, so the cells are square.
			assertEquals(a.thumbnailSize, thumb.getLayoutParams().width);
			assertEquals(a.thumbnailSize, thumb.getLayoutParams().height);
		}
	}

	/** A tap on a thumbnail opens the gallery's own viewer at that photo. */
	@Test
	public void tapOpensViewer() {
		int position = 0;
		for (Class<? extends GalleryActivity> c : GALLERIES) {
			final GalleryActivity a = Robolectric.buildActivity(c).setup().get();
			// Cycles through positions 0, 1, 2, 0, 1 across the five galleries, so every position
			// is tapped at least once.
			final int p = position++ % 3;
			grid(a).performItemClick(grid(a).getChildAt(p), p, p);
			final Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(c.getName() + "_Content", started.getComponent().getClassName());
			// The tapped position travels as the index_position extra; -1 shows up only if the
			// extra is missing.
			assertEquals(p, started.getIntExtra("index_position", -1));
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	/** A long press sets the full photo as wallpaper; only the confirmation of that request shows the toast. */
	@Test
	public void longPressSetsWallpaper() throws Exception {
		for (Class<? extends GalleryActivity> c : GALLERIES) {
			final ActivityController<? extends GalleryActivity> controller = Robolectric.buildActivity(c).setup();
			final GalleryActivity a = controller.get();
			ShadowToast.reset();
			// Clears the toast record and the recorded wallpaper bytes, so each gallery starts
			// from nothing.
			WallpaperStandIn.image = null;
			// A wallpaper change nobody asked for must not show the toast.
			a.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			idle();
			assertNull(ShadowToast.getTextOfLatestToast());

			assertTrue(grid(a).getChildAt(1).performLongClick());
			idle();
			final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
			// The long-press menu offers only one item, set wallpaper.
			assertEquals(1, menu.getListView().getAdapter().getCount());
			final MenuItem item = (MenuItem) menu.getListView().getAdapter().getItem(0);
			assertEquals(R.id.set_wallpaper, item.getItemId());
			assertEquals("Set as wallpaper", item.getTitle().toString());
			shadowOf(menu).clickOnItem(0);
			idle();
			// Row 1 corresponds to photo_2.png, and the bytes handed to the wallpaper must equal
			// that asset exactly.
			assertArrayEquals(c.getSimpleName(), asset(a, "photo_2.png"), WallpaperStandIn.image);
			assertTrue(a.wallpaperPending);
			// No toast yet: success is reported only when the change broadcast arrives.
			assertNull(ShadowToast.getTextOfLatestToast());

			a.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			idle();
			assertEquals(a.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
			assertFalse(a.wallpaperPending);
			controller.destroy();
		}
	}
}
