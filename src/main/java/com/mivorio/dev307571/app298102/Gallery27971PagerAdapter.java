/*
 * Supplies the pages of a ViewPager, one PhotoViewerFragment per entry of the Gallery27971 photo
 * arrays, and keeps a weak, position-keyed record of the fragments that are currently attached.
 * The framework calls instantiateItem, which gets the fragment from the base class and records it.
 * The base class builds it with getItem when it has none. destroyItem clears that record, so
 * getCachedFragment returns a fragment only while its page is live.
 */
package com.mivorio.dev307571.app298102;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Maintains and stores PhotoViewerFragments.
 *
 */
public final class Gallery27971PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery27971_Content content;
	/**
	 * Keys are boxed page positions and values are WeakReferences, so a recorded fragment can
	 * still be garbage collected; entries are cleared, never removed.
	 */
	private Map fragmentCache = new HashMap();
	
	/**
	 * Create the ViewPager adapter which retrieves the PhotoViewerFragments based on the desired pager positions.
	 * @param content Reference to parent activity
	 * @param manager Fragment manager.
	 */
	public Gallery27971PagerAdapter(Gallery27971_Content content, FragmentManager manager) {
		super(manager);

		this.content = content;
	}
	
	/**
	 * Retrieves cached pager content fragments for auto navigation.
	 * @param position Desired pager position of fragment.
	 * @return PhotoViewerFragment or null  
	 */
	public final Fragment getCachedFragment(int position) {
		// Yields null for a position that was never instantiated, was destroyed, or whose fragment
		// was collected.
		Fragment f = null;
		final WeakReference wr = (WeakReference) fragmentCache.get(position); 
		if (wr != null) {
			f = (Fragment) wr.get();
		}
		return f;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// The map entry stays after this; only its reference is cleared, so getCachedFragment
		// returns null for this position until the page is instantiated again.
		final WeakReference wr = (WeakReference) fragmentCache.get(position);
		if (wr != null) {
			wr.clear();
		}
	}
	
	@Override
	public final int getCount() {
		// The page count follows the photo file array and is read from resources on every call.
		return content.getResources().getStringArray(R.array.Gallery27971_photo_files).length;
	}
	
	@Override
	public final Fragment getItem(int position) {
		PhotoViewerFragment photoViewerFragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			final String[] pfNames = resources.getStringArray(R.array.Gallery27971_photo_files);
			final String[] ptNames = resources.getStringArray(R.array.Gallery27971_photo_titles);
			final String[] pcNames = resources.getStringArray(R.array.Gallery27971_photo_captions);
			if (pfNames != null && ptNames != null && pcNames != null) {
				// The three arrays are read at the same index, so the title and caption at a
				// position belong to the file at that position; a file entry a.jpg becomes the
				// asset path Gallery27971/gallery_298102_307571_27971/a.jpg. The overlay flags are
				// read from the activity when the fragment is built.
				photoViewerFragment = PhotoViewerFragment.newInstance("Gallery27971/gallery_298102_307571_27971/" + pfNames[position], ptNames[position], pcNames[position], content.overlayVisible, content.overlaySetting);
			}
		}
		
		return photoViewerFragment;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		final PhotoViewerFragment photoFragment = (PhotoViewerFragment) super.instantiateItem(container, position);
		if (photoFragment != null) {
			// Any earlier reference for this position is cleared before the new one replaces it.
			WeakReference wr = (WeakReference) fragmentCache.get(position);
			if (wr != null) {
				wr.clear();
			}
			fragmentCache.put(position, new WeakReference(photoFragment));
		}
		return photoFragment;
	}
}
