package com.mivorio.dev307571.app298102;

import android.widget.ImageView;

/**
 * A simple class holding ImageView of an index GridView element.
 *
 */
final class Gallery27972ThumbnailHolder {
	/**
	 * Null until filled in from the inflated grid entry, so readers check it before use.
	 */
	ImageView thumbnail = null;
}
