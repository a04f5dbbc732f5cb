package com.mivorio.dev307571.app298102;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.SubMenu;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The photo viewer's Share submenu: lists the apps that take the current photo and starts the
 * chosen one with it; stays empty while the photo is not ready for sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private Gallery27970_Content a;

	@Before
	public void start() throws Exception {
		// index_position 0 opens the first photo, which pick checks as photo_1, so page index n-1
		// holds photo n.
		a = Robolectric.buildActivity(Gallery27970_Content.class, new Intent().putExtra("index_position", 0)).setup().get();
		idle();
		for (String p : new String[] {"Mail", "Chat"}) {
			final ComponentName c = new ComponentName("com.example." + p, "com.example." + p + ".Send");
			// The label set here becomes the submenu item title that pick matches on.
			shadowOf(a.getPackageManager()).addActivityIfNotPresent(c).nonLocalizedLabel = p;
			final IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
			f.addCategory(Intent.CATEGORY_DEFAULT);
			f.addDataType("image/*");
			shadowOf(a.getPackageManager()).addIntentFilterForActivity(c, f);
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the Share item of the options menu as a tap does, returns its submenu. */
	private SubMenu share() {
		// The field chain mSherlock, mMenu, mNativeMenu must exist on the activity; if any name
		// changes, the lookup fails before a menu is reached.
		final Menu m = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mSherlock"), "mMenu"), "mNativeMenu");
		m.performIdentifierAction(R.id.share, 0);
		return m.findItem(R.id.share).getSubMenu();
	}

	/** Picks the target labelled label and checks the started intent shares photo n. */
	private void pick(SubMenu s, String label, int n) throws Exception {
		// Titles are compared rather than positions because the test does not rely on the order of
		// the targets.
		for (int i = 0; i < s.size(); i++) {
			if (label.equals(s.getItem(i).getTitle().toString())) {
				s.performIdentifierAction(s.getItem(i).getItemId(), 0);
			}
		}
		// This returns null if no item matched the label, and the next line then fails with a
		// NullPointerException.
		final Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("image/*", i.getType());
		assertEquals(new ComponentName("com.example." + label, "com.example." + label + ".Send"), i.getComponent());
		assertEquals("Green Hill " + n, i.getStringExtra(Intent.EXTRA_SUBJECT));
		// The stream extra is a Uri whose path must be a copy in the external cache directory with
		// the same bytes as the asset.
		final File f = new File(((Uri) i.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(a.getExternalCacheDir(), f.getParentFile());
		assertArrayEquals(a.getAssets().open("Gallery27970/gallery_298102_307571_27970/photo_" + n + ".png").readAllBytes(), Files.readAllBytes(f.toPath()));
	}

	/** Share lists the targets; choosing one starts it with the current photo and its title. */
	@Test
	public void sharesCurrentPhoto() throws Exception {
		final SubMenu s = share();
		assertEquals(2, s.size());
		// The titles are sorted before comparing because the submenu order is not asserted.
		assertEquals("[Chat, Mail]", java.util.stream.IntStream.range(0, 2).mapToObj(i -> s.getItem(i).getTitle().toString()).sorted().toList().toString());
		pick(s, "Mail", 1);
	}

	/** After paging, the photo shared is the new current one. */
	@Test
	public void sharesPhotoPagedTo() throws Exception {
		// Page 2 holds photo 3, so the subject and the copied file must follow the current page
		// rather than the first.
		a.pager.setCurrentItem(2);
		idle();
		pick(share(), "Chat", 3);
	}

	/** Not ready (photo not writable, no or unready check): empty list; unknown ids start nothing. */
	@Test
	public void emptyOrNothingWhenNotReady() throws Exception {
		final ShareActionProvider p = a.shareProvider;
		final Intent d = p.shareIntent;
		// A directory now takes the file name photo_2.png, which the copy for page 1 (photo 2)
		// would use, so the photo cannot be written there.
		assertTrue(new File(a.getExternalCacheDir(), "photo_2.png").mkdir());
		a.pager.setCurrentItem(1);
		idle();
		assertEquals(0, share().size());
		// The intent saved before paging is put back, so the next two cases turn on the ready
		// check alone.
		p.shareIntent = d;
		p.readyCheck = () -> false;
		assertEquals(0, share().size());
		// With the ready check null, the list must still stay empty, not fall back to listing
		// targets.
		p.readyCheck = null;
		assertEquals(0, share().size());
		// The test expects ids 2 and -1 to map to no target.
		assertNull(ShareIntents.begin(a, d).intentForItem(2));
		assertNull(ShareIntents.begin(a, d).intentForItem(-1));
		// A throwaway item with id 2 goes through the click listener and must start no activity.
		new ShareItemClickListener(p).onMenuItemClick(new MenuBuilder(a).add(0, 2, 0, "x"));
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
