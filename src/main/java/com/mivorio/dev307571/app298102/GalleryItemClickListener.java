package com.mivorio.dev307571.app298102;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final Gallery27969 gallery;
	
	GalleryItemClickListener(Gallery27969 gallery) {
		super();
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		try {
			// The viewer activity is looked up by name; if it is absent, the click is ignored.
			Class<?> contentClass = Class.forName("com.mivorio.dev307571.app298102.Gallery27969_Content");
			Intent intent = new Intent(this.gallery, contentClass);
			// CLEAR_TOP returns to an existing viewer in the task instead of stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Passes the clicked grid position under index_position.
			intent.putExtra("index_position", position);
			this.gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
		}
	}
}
