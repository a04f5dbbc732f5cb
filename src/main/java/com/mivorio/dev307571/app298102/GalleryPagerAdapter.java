/*
 * Supplies one PhotoViewerFragment per entry in the photo file string array. Each fragment is
 * built from the file, title and caption at the same index, plus the content's overlay settings.
 * Besides the state that FragmentStatePagerAdapter manages, the adapter keeps a map from each
 * position to a weak reference to the fragment last instantiated there. This lets
 * getCachedFragment reach a live page without keeping it in memory.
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
 * Pager data adapter for the gallery
 */
public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The parent content object
     */
    final Gallery27973_Content content;
    /**
     * Keys are boxed Integer positions and values are WeakReferences, which are cleared when a
     * page is destroyed or replaced.
     */
    private Map fragmentRefs = new HashMap();

    /**
     * Create data adapter
     * @param parent The parent object
     * @param fm The fragment manager
     */
    public GalleryPagerAdapter(final Gallery27973_Content parent, final FragmentManager fm) {
        super(fm);
        content = parent;
    }

    /**
     * Get the fragment currently held for a position.
     * @param position The page position
     * @return The fragment, or null if none is held
     */
    public final Fragment getCachedFragment(final int position) {
        WeakReference ref = (WeakReference) fragmentRefs.get(position);
        // Returns null both when no reference was stored and when it was cleared or collected.
        return ref != null ? (Fragment) ref.get() : null;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The map entry is cleared but not removed, so later lookups for this position yield null.
        super.destroyItem(container, position, object);
        WeakReference ref = (WeakReference) fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    /**
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public final int getCount() {
        // The page count is the length of the file array alone; the title and caption arrays are
        // read at the same positions, so they need at least as many entries.
        return content.getResources().getStringArray(R.array.Gallery27973_photo_files).length;
    }

    /**
     * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
     */
    @Override
    public final Fragment getItem(final int position) {
        PhotoViewerFragment photoViewer = null;
        Resources res = content.getResources();
        if (res != null) {
            final String[] photoFiles = res.getStringArray(R.array.Gallery27973_photo_files);
            final String[] photoTitles = res.getStringArray(R.array.Gallery27973_photo_titles);
            final String[] photoCaptions = res.getStringArray(R.array.Gallery27973_photo_captions);
            if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                // The fragment's path is the fixed folder prefix plus the file name at this
                // position; if resources are unavailable, the method returns null.
                photoViewer = PhotoViewerFragment.newInstance("Gallery27973/gallery_298102_307571_27973/" + photoFiles[position],
                        photoTitles[position], photoCaptions[position],
                        content.overlayVisible, content.overlaySetting);
            }
        }
        return photoViewer;
    }

    /**
     * @see android.support.v4.app.FragmentStatePagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        Object fragmentData = super.instantiateItem(container, position);
        if (fragmentData != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) fragmentData;
            WeakReference ref = (WeakReference) fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
            // Any older reference is cleared first, so the map holds only the latest fragment for
            // this position.
            fragmentRefs.put(position, new WeakReference(fragment));
        }
        return fragmentData;
    }
}
