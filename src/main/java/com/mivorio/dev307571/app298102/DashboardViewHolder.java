package com.mivorio.dev307571.app298102;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views so findViewById runs once per inflated row.
 */
final class DashboardViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int index = 0;
}
