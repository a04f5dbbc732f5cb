/*
 * Feeds a GridView with square thumbnails of the Gallery27973 index images, one cell per entry of
 * the index file array, which the constructor reads once. getView reuses a recycled cell when it
 * is given one. Otherwise it inflates a new cell and stores a holder for that cell's ImageView as
 * the view tag. It then asks the image loader for the thumbnail at its asset path.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery27973GridAdapter extends BaseAdapter {
	final Gallery27973 gallery;
    private ImageLoader imageLoader = null;
    private Context context;
    private final LayoutInflater inflater;
	int photoIndexFilesId = R.array.Gallery27973_photo_index_files;
	Resources resources;
	String[] indexFiles;

	public Gallery27973GridAdapter(Gallery27973 gallery, Context c) {
		this.gallery = gallery;
		resources = gallery.getResources();
		indexFiles = resources.getStringArray(photoIndexFilesId);
		this.context = c;
        this.inflater = LayoutInflater.from(c);
		imageLoader = ImageLoader.create(c);
	}

	@Override
	public final int getCount() {
		return indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// Cells carry no data object; the position that getItemId returns is their only
		// identifier.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;

		// A negative position yields null without touching any view.
		if (position >= 0) {
			// Manage ImageView itself
			if (convertView == null) {
	            // Inflate the view from a predefined XML layout
				if (inflater != null) {
		    		v = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (v != null) {
						Gallery27973ThumbnailHolder tnh = new Gallery27973ThumbnailHolder();
						tnh.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
						
						// Only newly inflated cells get this square size, thumbnailSize on each
						// side; recycled cells keep the size they already have.
						tnh.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						
						v.setTag(tnh);
					}
				}
			} else {
				v = convertView;
			}
			
	    	// Register the View entry, because the View was either just created or re-used
	    	if (v != null) {
	    		Gallery27973ThumbnailHolder holder = (Gallery27973ThumbnailHolder) v.getTag();
	    		if (holder != null && holder.thumbnail != null) {
	    			// The path is set as the ImageView's tag before loading. If loadImage returns
	    			// a drawable at once, it is shown directly and the tag is cleared. Otherwise
	    			// the path stays as the tag and the callback holds both the view and the path.
	    			final String thumbPath = "Gallery27973/gallery_298102_307571_27973/" + indexFiles[position];
					final ImageViewBitmapCallback callback = new ImageViewBitmapCallback(holder.thumbnail, thumbPath);
					holder.thumbnail.setTag(thumbPath);
					BitmapDrawable cached = imageLoader.loadImage(thumbPath, callback);
					if (cached != null) {
						holder.thumbnail.setImageDrawable(cached);
						holder.thumbnail.setTag(null);
					}
	    		}
	    	}
		}
		return v;
	}
}
