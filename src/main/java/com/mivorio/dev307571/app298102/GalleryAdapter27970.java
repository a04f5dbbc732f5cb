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

/**
 * Grid of gallery thumbnails loaded in the background from assets.
 */
public final class GalleryAdapter27970 extends BaseAdapter {

	
	final Gallery27970 gallery;
	private Context context;
	private final LayoutInflater inflater;
	private ImageLoader imageLoader = null;
	String[] indexFiles;
	int indexFilesResId = R.array.Gallery27970_photo_index_files;
	Resources resources;

	public GalleryAdapter27970(Gallery27970 gallery, Context ctx) {
		super();
		this.gallery = gallery;
		this.context = ctx;
		this.resources = gallery.getResources();
		// The item count comes from this index file list, read once here.
		this.indexFiles = this.resources.getStringArray(indexFilesResId);
		this.inflater = LayoutInflater.from(ctx);
		this.imageLoader = ImageLoader.create(ctx);
	}

	@Override
	public int getCount() {
		return this.indexFiles.length;
	}
	
	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View rowView = null;
		// Negative positions yield a null view.
		if (position >= 0) {
			
			if (convertView == null) {
				if (this.inflater != null) {
					rowView = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (rowView != null) {
						Gallery27970ThumbnailHolder holder = new Gallery27970ThumbnailHolder();
						holder.thumbnail = (ImageView) rowView.findViewById(R.id.thumbnail);
						// Thumbnail cells are square, thumbnailSize on each side.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
						rowView.setTag(holder);
					}
				} else {
					rowView = null;
				}
			} else {
				rowView = convertView;
			}
			
			if (rowView != null) {
				Gallery27970ThumbnailHolder holder = (Gallery27970ThumbnailHolder) rowView.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
						String assetPath = "Gallery27970/gallery_298102_307571_27970/" + indexFiles[position];
						ImageViewBitmapCallback cb = new ImageViewBitmapCallback(holder.thumbnail, assetPath);
						// The tag marks which path this view is waiting for; it is cleared when
						// the image comes straight from the cache.
						holder.thumbnail.setTag(assetPath);
						// Non-null only on a cache hit; otherwise the image arrives later through
						// cb.
						BitmapDrawable cached = this.imageLoader.loadImage(assetPath, cb);
						if (cached != null) {
							holder.thumbnail.setImageDrawable(cached);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		} 
		return rowView;
	}

}
