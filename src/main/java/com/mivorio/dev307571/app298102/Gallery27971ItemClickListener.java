package com.mivorio.dev307571.app298102;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts the content activity for the clicked index entry.
 *
 */
final class Gallery27971ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery27971 gallery;
	
	Gallery27971ItemClickListener(Gallery27971 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			// The content activity is looked up by name at runtime; if the class is absent, the
			// click does nothing.
			final Class content = Class.forName("com.mivorio.dev307571.app298102.Gallery27971_Content");
			final Intent intent = new Intent(gallery, content);
			// CLEAR_TOP closes activities above an existing content activity in the task, so
			// repeated clicks don't stack copies.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
			// without the content activity there is nothing to start
		}
	}

}
