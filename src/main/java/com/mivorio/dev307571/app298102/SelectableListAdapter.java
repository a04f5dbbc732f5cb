package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Use with dashboard to create selectable list adapter.
 */
public final class SelectableListAdapter extends DashboardAdapter {
	/**
     * Construct adapter using context.
     * @param context Context.
     */
    public SelectableListAdapter(final Context context) {
	    super(context);
    }

	/**
	 * @see com.mivorio.dev307571.app298102.DashboardAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// The base adapter may return null. Only non-null rows get the selector.
		View rowView = super.getView(position, convertView, parent);
		if (rowView != null) {
			// This is set on every call, including recycled convertViews, and replaces any
			// background the base adapter set.
			rowView.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
		}
	    return rowView;
    }

}
