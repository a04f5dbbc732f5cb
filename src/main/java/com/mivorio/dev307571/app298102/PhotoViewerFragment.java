/*
 * Builds one page of the photo viewer from the values newInstance stores in its arguments.
 * onCreateView inflates the layout, starts the image load through the activity's loader, wires the
 * tap and the context menu, and fills the info panel. The pager's setMenuVisibility calls mark the
 * current page, which is passed on to a PagerImageHolder tied to the pager. The activity calls
 * showOverlay to toggle the panel.
 */
package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, and an info panel with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment {
	private PagerImageHolder imageHolder;
	private SlidingPanel infoPanel;
	/** Last value given to setMenuVisibility: true while this is the pager's current page. */
	private boolean current = false;

	/**
	 * @param assetPath path of the photo in the assets.
	 * @param overlayVisible whether the info panel shows.
	 * @param overlaySetting maximum lines of the caption.
	 */
	static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean overlayVisible, int overlaySetting) {
		// Values go into the arguments Bundle rather than fields, because the framework re-creates
		// fragments through the no-argument constructor and restores only the arguments.
		final Bundle args = new Bundle();
		args.putString("asset_path", assetPath);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("overlay_visible", overlayVisible);
		args.putInt("overlay_setting", overlaySetting);
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final String assetPath = args.getString("asset_path");
		final View view = inflater.inflate(R.layout.photo_viewer, container, false);

		final PhotoPagerImageView photo = (PhotoPagerImageView) view.findViewById(R.id.photo);
		photo.setOnClickListener(new PhotoClickListener(this));
		getActivity().registerForContextMenu(photo);
		// The tag marks the photo as waiting for the asset at this path until a bitmap is shown.
		photo.setTag(assetPath);
		// When loadImage returns a drawable at once, it is shown immediately and the tag is
		// cleared; when it returns null, the photo is left to the callback.
		final BitmapDrawable cached = ((GalleryContentActivity) getActivity()).imageLoader.loadImage(assetPath, new PhotoPagerBitmapCallback(photo, assetPath));
		if (cached != null) {
			photo.setImageBitmapReset(cached.getBitmap());
			photo.setTag(null);
		}
		// The container passed to onCreateView must be a PhotoViewPager, or this cast throws.
		imageHolder = new PagerImageHolder((PhotoViewPager) container);
		imageHolder.setImageView(photo);
		// The pager may have made this page current before its view existed.
		if (current) {
			imageHolder.showImage();
		}

		infoPanel = (SlidingPanel) view.findViewById(R.id.info_panel);
		((TextView) view.findViewById(R.id.photo_title)).setText(args.getString("title"));
		final TextView caption = (TextView) view.findViewById(R.id.photo_caption);
		caption.setText(args.getString("caption"));
		caption.setMaxLines(args.getInt("overlay_setting"));
		infoPanel.setVisibility(args.getBoolean("overlay_visible") ? View.VISIBLE : View.GONE);
		return view;
	}

	/**
	 * The pager calls this with true for the page on screen.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Stored even before the view exists, so onCreateView can apply it later; imageHolder
		// stays null until then.
		current = menuVisible;
		if (imageHolder != null) {
			if (menuVisible) {
				imageHolder.showImage();
			} else {
				imageHolder.hideImage();
			}
		}
	}

	/**
	 * Shows the info panel, or slides it out.
	 */
	final void showOverlay(boolean visible) {
		if (infoPanel != null) {
			if (visible) {
				infoPanel.show();
			} else {
				infoPanel.hide();
			}
		}
	}

	/**
	 * A single tap on the photo.
	 */
	final void onPhotoClick() {
		((PhotoViewerListener) getActivity()).onPhotoTapped();
	}
}
