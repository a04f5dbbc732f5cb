package com.mivorio.dev307571.app298102;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak references to live fragments by position, so this map never keeps a destroyed fragment
     * alive.
     */
    private Map fragmentRefs;
    
    final Gallery27969_Content content;
    
    public PhotoPagerAdapter(Gallery27969_Content content, FragmentManager fm) {
        super(fm);
        this.fragmentRefs = new HashMap();
        this.content = content;
    }
    
    /**
     * Null when the position was never instantiated or its fragment has been collected.
     */
    public final Fragment getCachedFragment(final int position) {
        Fragment fragment = null;
        WeakReference<Fragment> fragmentRef = (WeakReference<Fragment>) this.fragmentRefs.get(Integer.valueOf(position));
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        }
        return fragment;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The stale reference is cleared once the parent class has destroyed the item.
        super.destroyItem(container, position, object);
        WeakReference<Fragment> fragmentRef = (WeakReference<Fragment>) this.fragmentRefs.get(Integer.valueOf(position));
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
    }

    @Override
    public final int getCount() {
        // The count is read from resources on every call.
        return this.content.getResources().getStringArray(R.array.Gallery27969_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment item = null;
        Resources res = this.content.getResources();
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery27969_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery27969_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery27969_photo_captions);
            // files, titles and captions are parallel arrays; each must have an entry at position.
            if (files != null && titles != null && captions != null) {
                item = PhotoViewerFragment.newInstance("Gallery27969/gallery_298102_307571_27969/" + files[position], titles[position], captions[position], this.content.overlayVisible, this.content.overlaySetting);
            }
        }
        return item;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoViewerFragment fragment = null;
        // The parent class may return a fragment it still holds, so the map is refreshed on every
        // call.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            fragment = (PhotoViewerFragment) obj;
            WeakReference<Fragment> fragmentRef = (WeakReference<Fragment>) this.fragmentRefs.get(Integer.valueOf(position));
            // The old reference is cleared before it is replaced.
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
            fragmentRef = new WeakReference<Fragment>(fragment);
            this.fragmentRefs.put(Integer.valueOf(position), fragmentRef);
        }
        return obj;
    }
}
