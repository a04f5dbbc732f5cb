/*
 * Starts a Gallery27969_Content viewer at photo 0 and drives its PhotoPagerImageView with
 * synthetic MotionEvents, checking the image matrix after double taps, pinches, drags and flings.
 * send() and ev() build the events: ACTION_DOWN stamps the shared down time, and each event
 * carries one pointer per x,y pair. The looper is idled for set times between events, so that the
 * velocity and timeouts the gesture code sees are real. rect() maps the bitmap through the image
 * matrix to give its on-screen bounds, and inv() with assertFixed checks that a screen point stays
 * over the same image point.
 */
package com.mivorio.dev307571.app298102;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Zoom and pan of the photo on a started photo viewer: double tap, pinch, drag, fling and long
 * press, sent as real touch events; plus the rotated bounds and two-pointer rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
	/**
	 * This is the action bits for pointer index 1, ORed with POINTER_DOWN or POINTER_UP to raise
	 * or lift the second finger.
	 */
	private static final int P1 = 1 << ACTION_POINTER_INDEX_SHIFT;
	private Gallery27969_Content act;
	private PhotoPagerImageView v;
	/**
	 * This is the down time of the current gesture, set on ACTION_DOWN and reused by every event
	 * that follows it.
	 */
	private long down;
	private float w, h;

	@Before
	public void start() throws Exception {
		act = Robolectric.buildActivity(Gallery27969_Content.class, new Intent().putExtra("index_position", 0)).setup().get();
		// The view is taken from page 0's fragment once the photo has a drawable and has been laid
		// out, since w and h are read next.
		await(() -> (v = (PhotoPagerImageView) act.getCachedFragment(0).getView().findViewById(R.id.photo)).getDrawable() != null && v.getWidth() > 0);
		w = v.getWidth();
		h = v.getHeight();
	}

	/** Double taps zoom in about the tap, doubling up to the max zoom; one at max goes back to 1. */
	@Test
	public void doubleTapZooms() throws Exception {
		final float[] p = inv(80, h / 2);
		float want = 1;
		do {
			// The target scale doubles, capped at the max zoom, and returns to 1 once at the max;
			// with a max of 3 it goes 1, 2, 3, 1, and the loop ends on 1.
			want = want == v.getMaxZoom() ? 1 : Math.min(want * 2, v.getMaxZoom());
			for (int i = 0; i < 2; i++) {
				send(ACTION_DOWN, 80, h / 2);
				send(ACTION_UP, 80, h / 2);
				idle(50);
			}
			final float s = want;
			await(() -> Math.abs(v.getScale() - s) < 0.01f);
			// Only the first zoom in is checked for keeping the tapped image point under the
			// finger.
			if (want == 2) {
				assertFixed(p, 80, h / 2);
			}
		} while (want != 1);
	}

	/** Spreading two fingers zooms in about their focus, and is no tap on the info panel. */
	@Test
	public void pinchZoomsAboutFocus() {
		final float[] p = inv(100, h / 2);
		pinch(100, 0);
		assertEquals(2, v.getScale(), 0.01);
		assertFixed(p, 100, h / 2);
		assertTrue(act.overlayVisible);
	}

	/** At scale 1 the pager takes a sideways drag; zoomed, it leaves it to the photo, and a drag and a fling pan it but never past its edges; a fling whose down went elsewhere is ignored. */
	@Test
	public void dragAndFlingStayInBounds() throws Exception {
		send(ACTION_MOVE, 200, h / 2);
		idle(10);
		send(ACTION_MOVE, 100, h / 2);
		send(ACTION_UP, 100, h / 2);
		assertEquals(1, v.getScale(), 0.01);
		// At scale 1 the pager does not take the down, but takes a move 100 pixels sideways as its
		// own swipe.
		assertFalse(act.pager.onInterceptTouchEvent(ev(ACTION_DOWN, 200, 100)));
		assertTrue(act.pager.onInterceptTouchEvent(ev(ACTION_MOVE, 100, 100)));
		// After the pinch the scale is 2, and the same move is left to the photo.
		pinch(w / 2, 0);
		assertFalse(act.pager.onInterceptTouchEvent(ev(ACTION_MOVE, 100, 100)));
		final float left = rect().left;
		drag(160, 140, 120);
		// A drag from 160 to 120 moves the image 40 pixels left.
		assertEquals(left - 40, rect().left, 0.5);
		// The finger is still down, so a move to 3000 would pull the image far right; the bounds
		// must hold its left edge at 0.
		send(ACTION_MOVE, 3000, h / 2);
		assertInBounds(0);
		send(ACTION_UP, 3000, h / 2);
		await(() -> Math.abs(rect().left) < 0.5f);
		idle(400);
		// The left drag and release must fling the image until its right edge reaches the view's
		// right edge.
		drag(160, 140, 120);
		send(ACTION_UP, 120, h / 2);
		await(() -> Math.abs(rect().right - w) < 0.5f);
		assertInBounds(rect().left);
	}

	/** A plain long press long-clicks; one held during a pinch does not. */
	@Test
	public void longPressOnlyWithoutPinch() {
		final int[] clicks = {0};
		v.setOnLongClickListener(x -> ++clicks[0] > 0);
		// The fingers are held past the long press timeout during the pinch, yet no long click may
		// fire.
		pinch(w / 2, ViewConfiguration.getLongPressTimeout() + 200);
		assertEquals(0, clicks[0]);
		send(ACTION_DOWN, 100, 100);
		idle(ViewConfiguration.getLongPressTimeout() + 200);
		send(ACTION_UP, 100, 100);
		assertEquals(1, clicks[0]);
	}

	/** A 90 degree rotation swaps the bounds; the detector's spans and focus follow the two pointers. */
	@Test
	public void rotatedBoundsSpanAndFocus() {
		final RotatedBitmap r = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 90);
		// A 90 degree turn swaps 200x100 into 100x200.
		assertEquals(100, r.rotatedWidth);
		assertEquals(200, r.rotatedHeight);
		final MultiTouchGestureDetector d = new MultiTouchGestureDetector(act, new DefaultGestureListener());
		d.onTouchEvent(ev(ACTION_POINTER_DOWN | P1, 100, 100, 300, 100));
		d.onTouchEvent(ev(ACTION_MOVE, 100, 100, 400, 100));
		// The span grows from 300-100=200 to 400-100=300, and the focus is the midpoint
		// (100+400)/2=250.
		assertEquals(300, d.getCurrentSpan(), 0.01);
		assertEquals(200, d.getPrevSpan(), 0.01);
		assertEquals(250, d.focusX, 0.01);
	}

	private void pinch(float x, int holdMs) {
		final float y = h / 2;
		send(ACTION_DOWN, x - 40, y);
		send(ACTION_POINTER_DOWN | P1, x - 40, y, x + 40, y);
		for (int d = 60; d <= 80; d += 20) {
			idle(10);
			send(ACTION_MOVE, x - d, y, x + d, y);
		}
		idle(holdMs);
		send(ACTION_POINTER_UP | P1, x - 80, y, x + 80, y);
		send(ACTION_UP, x - 80, y);
		idle(400);
	}

	/** One finger down at x, then moved to each further x, 10 ms apart, at mid height. */
	private void drag(float... xs) {
		send(ACTION_DOWN, xs[0], h / 2);
		for (int i = 1; i < xs.length; i++) {
			idle(10);
			send(ACTION_MOVE, xs[i], h / 2);
		}
	}

	private void send(int action, float... xy) {
		if (action == ACTION_DOWN) {
			down = SystemClock.uptimeMillis();
		}
		v.dispatchTouchEvent(ev(action, xy));
	}

	private MotionEvent ev(int action, float... xy) {
		// Each x,y pair is one pointer, with pointer ids matching their index.
		final int n = xy.length / 2;
		final PointerProperties[] pp = new PointerProperties[n];
		final PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = i;
			pp[i].toolType = TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
			pc[i].pressure = 1;
		}
		// The arguments after the coordinates are meta state, button state, x and y precision,
		// device id, edge flags, source and flags.
		return obtain(down, SystemClock.uptimeMillis(), action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private RectF rect() {
		final Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		final RectF r = new RectF(0, 0, b.getWidth(), b.getHeight());
		// Mapping the bitmap's own bounds through the image matrix gives where it is drawn on
		// screen, including scale and pan.
		v.getImageMatrix().mapRect(r);
		return r;
	}

	private void assertInBounds(float left) {
		final RectF r = rect();
		assertEquals(left, r.left, 0.5);
		assertTrue(r + " in " + w + "x" + h, r.left <= 0 && r.top <= 0 && r.right >= w - 0.5f && r.bottom >= h - 0.5f);
	}

	/** The image point under (x, y) on screen before. */
	private float[] inv(float x, float y) {
		final Matrix m = new Matrix();
		v.getImageMatrix().invert(m);
		final float[] p = {x, y};
		m.mapPoints(p);
		return p;
	}

	private void assertFixed(float[] p, float x, float y) {
		final float[] q = p.clone();
		v.getImageMatrix().mapPoints(q);
		assertEquals(x, q[0], 1);
		assertEquals(y, q[1], 1);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * The condition is polled up to 500 times, 20 ms apart, idling the looper each time, and the
	 * test fails if it never holds.
	 */
	private static void await(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail();
	}
}
