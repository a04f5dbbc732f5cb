package com.mivorio.dev307571.app298102;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.io.InputStream;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

/**
 * Provides global shared utility functions for activities.
 *
 */
final class ActivityHelper {
	/**
	 * Finds the position of the calling activity in the list of activity classes.
	 * @return index of the activity or -1 if it is not listed
	 */
	static int getActivityIndex(Context context) {
		final String[] galleryTypes = context.getResources().getStringArray(R.array.activity_classes);
		final String activityClassName = context.getClass().getName();
    	final String packageName = context.getPackageName() + ".";
		for (int i = 0; i < galleryTypes.length; ++i) {
        	// Entries are names relative to the app package: an entry "Foo" matches the class
        	// <package>.Foo.
        	final String galleryClassName = packageName + galleryTypes[i]; 
    		if (activityClassName.equals(galleryClassName)) {
				return i;
    		}
    	}
		return -1;
	}
	
	/**
	 * Select desired fragment (navigation tab) in ActionBar.
	 */
	static void setNavigationSelection(ActionBar actionBar, int position) {
		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(position);
		}
	}
	
	static void setActionBarTitle(ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}
	
	/**
	 * Set up the home button of the ActionBar and the display of its title.
	 * @param actionBar ActionBar of parent activity.
	 * @param showTitle Flag for switching off title in the action bar.
	 */
	static void setupActionBar(ActionBar actionBar, boolean showTitle) {
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			// The later call wins, so the up indicator ends up off while the home button stays
			// clickable.
			actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}
	
	/**
	 * Handles the standard menu elements for inflating an alert dialog.
	 * @param item MenuItem from onOptionsItemSelected.
	 * @returns True in case of successful handling.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// When there is no launcher, or this activity is the launcher itself, the home
				// item is reported as unhandled.
				final Intent launcherIntent = findLauncherIntent(activity);
				if (launcherIntent != null) {
					activity.startActivity(launcherIntent);
				} else {
					handled = false;
				}
				break;
			case R.id.about:
				// Dialog id 0 must be supplied by the activity's onCreateDialog.
				activity.showDialog(0);
				break;
			default:
				handled = false;
				break;
		}
		return handled;
	}

	/**
	 * Selects and sends the appropriate intent depending on the active intent
	 * and the provided launcher activity name.
	 * @param context	current activity
	 * @return			either the launcher activity intent or null
	 */
	private static Intent findLauncherIntent(Context context) {
		Intent launcherIntent = null;
        final String packageName = context.getPackageName();
        final String contextName = context.getClass().getName();
        String activityName = context.getResources().getString(R.string.activity_launcher_name);
        
        // An empty launcher name turns home navigation off.
        if (!activityName.equals("")) {
	        activityName = packageName + "." + activityName;
	        Class launcherClass = null;
			try {
				launcherClass = Class.forName(activityName);
			 	// Only Activity subclasses are launched; any other class name yields null.
			 	if (Activity.class.isAssignableFrom(launcherClass)) {
		            // No intent is built when the current activity is already the launcher, so
		            // home never restarts itself.
		            if (!contextName.equals(launcherClass.getName())) {
		                launcherIntent = new Intent(context, launcherClass);
		                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            }
			 	}
			} catch (ClassNotFoundException e) {
				// A launcher class that can't be found is logged and treated as no launcher.
				e.printStackTrace();
			}
        }
		return launcherIntent;
	}
	
	/**
	 * Searches for the activity's ActionBar and sets up an OnNavigationListener
	 * to route the changed navigation (tab) context. 
	 * @param activityIndex index of calling activity. 
	 */
	static void setupNavigationList(ActionBar actionBar, int activityIndex) {
        // Callers must pass a listed activity; the -1 that getActivityIndex returns for unlisted
        // ones fails here.
        Assert.assertTrue(activityIndex >= 0);
		if (actionBar != null) {
			Context context = actionBar.getThemedContext();
			ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(
				context, R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
			list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(list, new ActionBarNavigationListener(context, activityIndex, actionBar));
		}
	}

	/**
	 * Starts the activity listed at the given index of activity_classes.
	 * @param index position in the list of activity classes.
	 */
	static void startListedActivity(Context context, int index) {
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		try {
			final Intent intent = new Intent(context, Class.forName(context.getPackageName() + "." + activityClasses[index]));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (ClassNotFoundException e) {
			// an unlisted class has nothing to start
			e.printStackTrace();
		}
	}

	/**
	 * Builds the About dialog that the activities give for dialog id 0.
	 */
	static Dialog createAboutDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.about_title)
			.setMessage(R.string.about_text)
			.setPositiveButton(R.string.ok, null)
			.create();
	}

	/**
	 * Hands a photo from the assets to the WallpaperManager.
	 * @param assetPath path of the photo in the assets.
	 * @return true when the wallpaper manager took the photo.
	 */
	static boolean setWallpaperFromAsset(Context context, String assetPath) {
		try {
			final InputStream photo = context.getAssets().open(assetPath);
			try {
				WallpaperManager.getInstance(context).setStream(photo);
			} finally {
				photo.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
