package com.mivorio.dev307571.app298102;

import android.widget.ImageView;

/**
 * Caches the thumbnail view of a grid cell.
 */
final class GalleryViewHolder27969 {
	ImageView thumbnail = null;
}
