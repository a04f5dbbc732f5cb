package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List of dashboard entries; row count comes from activity_titles, and subtitles are read by the
 * same index.
 */
public class DashboardAdapter extends BaseAdapter {
    private final Context context;
    protected final LayoutInflater inflater;

    private IconLoader iconLoader = null;
    private Bitmap placeholderBitmap = null;

    private String[] titles;
    private String[] subtitles;

    private int accentColor;

    protected int layoutResId;
    protected int thumbnailViewId;
    protected int titleViewId;
    protected int subtitleViewId;
    private TypedArray typedArray;

    public DashboardAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = R.layout.mivorio_dashboard_list_row;
        this.thumbnailViewId = R.id.dashboard_thumbnail;
        this.titleViewId = R.id.dashboard_title;
        this.subtitleViewId = R.id.dashboard_subtitle;

        Resources res = context.getResources();
        // Without resources the titles and the icon loader are never set.
        if (res != null) {
            titles = res.getStringArray(R.array.activity_titles);
            subtitles = res.getStringArray(R.array.activity_subtitles);
            iconLoader = new IconLoader(new LruDrawableCache(context), context);
            try {
                accentColor = res.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException e) {
                // Fallback accent colour when the colour resource is missing.
                accentColor = 0xFF0084C1;
            }
        } else {
            accentColor = 0xFF0084C1;
        }
    }

    /**
     * Releases the typed array and the loader's icons; call once the adapter is no longer drawing
     * rows.
     */
    public final void recycle() {
        if (typedArray != null) {
            typedArray.recycle();
        }
        if (iconLoader != null) {
            iconLoader.recycleIcons();
        }
    }

    /**
     * Reloads the icons from the given context's resources.
     */
    public final void refreshResources(Context ctx) {
        // Does nothing when no context is given or the icon loader was never created.
        if (ctx != null && iconLoader != null) {
            Resources res = ctx.getResources();
            if (res != null) {
                iconLoader.reloadIcons(res);
            }
        }
    }

    @Override
    public int getCount() {
        return this.titles.length;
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
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Inflates only when no recycled row is offered; the holder saves repeated findViewById
        // calls.
        if (rowView == null) {
            rowView = this.inflater.inflate(this.layoutResId, parent, false);
            if (rowView != null) {
                DashboardViewHolder row = new DashboardViewHolder();
                row.titleView = (TextView) rowView.findViewById(this.titleViewId);
                row.subtitleView = (TextView) rowView.findViewById(this.subtitleViewId);
                row.thumbnailView = (ImageView) rowView.findViewById(this.thumbnailViewId);
                rowView.setTag(row);
            }
        }
        if (rowView != null) {
            final DashboardViewHolder row = (DashboardViewHolder) rowView.getTag();
            if (row != null) {
                if (row.thumbnailView != null) {
                    final TagImageCallback callback = new TagImageCallback(row.thumbnailView, position);

                    // The position tag marks which row the pending load is for; it is cleared
                    // below when the icon is already available.
                    row.thumbnailView.setTag(Integer.valueOf(position));
                    final IconLoader loader = this.iconLoader;
                    Drawable cached = null;
                    // A contained key may still yield null; that is handled as a miss.
                    if (loader.cache.contains(position)) {
                        cached = loader.cache.get(position);
                    }
                    if (cached == null) {
                        // not cached yet: queue it for the background loader thread
                        IconRequest request = new IconRequest(loader);
                        request.position = position;
                        request.callback = callback;
                        loader.pendingRequests.add(request);
                        // A Thread runs only once, so a finished loader is replaced by a new
                        // Thread over the same runnable.
                        if (loader.loaderThread.getState() == Thread.State.NEW) {
                            loader.loaderThread.start();
                        } else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
                            loader.loaderThread = new Thread(loader.loaderRunnable);
                            loader.loaderThread.start();
                        }
                    }

                    if (cached != null) {
                        row.thumbnailView.setImageDrawable(cached);
                        row.thumbnailView.setTag(null);
                    } else {
                        // Clears the icon left from a recycled row while the load is pending.
                        row.thumbnailView.setImageBitmap(null);
                    }
                }
                if (row.subtitleView != null) {
                    // subtitles needs at least as many entries as titles, since the count comes
                    // from titles.
                    String subtitle = subtitles[position];
                    row.subtitleView.setText(subtitle);
                    // Empty subtitles are hidden so they take no space in the row.
                    if (subtitle.equals("")) {
                        row.subtitleView.setVisibility(View.GONE);
                    } else {
                        row.subtitleView.setVisibility(View.VISIBLE);
                    }
                }
                if (row.titleView != null) {
                    row.titleView.setText(titles[position]);
                }
            }
        }
        return rowView;
    }
}
