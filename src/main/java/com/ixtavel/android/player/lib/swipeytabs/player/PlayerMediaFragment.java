/*
 * Shows a player's media as MediaItemView rows in mediaHolder and keeps them in a
 * PlayerMediaDataStore. A loader with id 32 queries either the internal-player or the
 * contact-player media URI, and populateMedia adds each row to both the store and the view. The
 * store also travels through the saved-instance bundle and through the host's playerData, which
 * onPause writes and onResume reads. Whichever restore happens first sets restoredState, so a
 * later cursor load adds nothing twice. onDestroyView destroys the loader and strips the view
 * tree.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.PlayerDataActivity;
import com.ixtavel.android.player.lib.provider.Media;

import java.util.ArrayList;

/**
 *         Tab showing the media attached to this player.
 */
public class PlayerMediaFragment extends Fragment implements LoaderManager.LoaderCallbacks {
	@SuppressWarnings("hiding")
	private static final String[] PROJECTION = new String[] {
		"_id", 	// 0
		"MEDCREATED", 	// 1
		"MEDMODIFIED", 	// 2
		"MEDTITLE", 	// 3 title of image
		"MEDURI", 	// 4 
		"MEDMATCHID", 	// 5
		"MEDPLAYERID", 	// 6 
		"MEDTYPE", 	// 7 
	};
	/**
	 * Used as the bundle key both when the store is saved and when onCreateView checks for it.
	 */
	private static final String PARCEL_KEY = null;
	private View rootView;
	private Uri mediaUri;
	private int mode;
	/**
	 * Copied from the host's playerLocal; 0 selects the internal-players media URI.
	 */
	private int mediaType;
	/**
	 * Set by any restore and after the first populateMedia; once set, cursor rows are ignored.
	 */
	private boolean restoredState;
	LinearLayout mediaHolder;
	PlayerMediaDataStore mediaStore = new PlayerMediaDataStore();

	static PlayerMediaFragment newInstance(int num) {
		PlayerMediaFragment f = new PlayerMediaFragment();
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		return f;
	}

	/**
	 * Attached to the add_photo view in onCreateView.
	 */
	private View.OnClickListener addPhotoListener = new AddPhotoListener(this);
	/**
	 * Walks the tree depth first, dropping each background drawable's callback and emptying every
	 * ViewGroup after its children are cleared.
	 */
	private void clearViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				clearViews(((ViewGroup) v).getChildAt(i));
			}
			((ViewGroup) v).removeAllViews();
		}
	}

	
	/**
	 * Adds views only; the items are already in savedData, so the store gets no duplicates.
	 */
	private void restoreMedia(PlayerMediaDataStore savedData) {
		for (MediaItem item : (ArrayList<MediaItem>) savedData.getItems()) {
			addMediaView(item.uri, item.title);
		}
	}

	private void addMediaView(Uri uri, String title) {
		// A null uri, or a call made with no holder or activity, adds no view, although addMedia
		// has already stored the item.
		if (uri != null && mediaHolder != null && getActivity() != null) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			int width;
			// The row width is the larger screen side minus 12 in either orientation, so an 800 by
			// 480 display gives 788.
			width = Math.max(display.getWidth(), display.getHeight());
			width = width - 12;
			MediaItemView view = new MediaItemView(this, getActivity(), title, uri, width);
			// Clicking the main view opens the photo; the remove button removes it.
			view.mainView.setOnClickListener(new MediaOpenListener(this, uri));
			view.getRemoveButton().setOnClickListener(new MediaRemoveListener(this, view, uri, title));
			mediaHolder.addView(view);
		}
	}

	/**
	 * The item goes into the store first, so it is kept even when no view can be made.
	 */
	public void addMedia(Uri uri, String title) {
		mediaStore.addItem(new MediaItem(uri, title));
		addMediaView(uri, title);
	}

	/**
	 * Populates the media from a cursor
	 * @param loader
	 * @param c cursor
	 */
	public void populateMedia(Loader loader, final Cursor c) {
		// Rows are skipped entirely once state has been restored or the rows were added by an
		// earlier load, so media is not added twice.
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			if (!(restoredState)) { // skip if state was restored
				Uri uri = null;
				String title = null;
				// A null MEDURI or MEDTITLE column leaves uri or title null.
				if (!(c.isNull(4))) { uri = Uri.parse(c.getString(4)); };
				if (!(c.isNull(3))) { title = c.getString(3); };
				addMedia(uri, title);
			}
			c.moveToNext(); //next
		}
		// Set even for an empty cursor, so a later reload of the same loader adds nothing.
		restoredState = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getLoaderManager().initLoader(32, null, this);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		FragmentActivity fa = getActivity();
		mode = ((PlayerDataActivity) fa).mode;
		mediaUri = ((PlayerDataActivity) fa).playerUri;
		mediaType = ((PlayerDataActivity) fa).playerLocal;
		// The second path segment is the player key; for a path a/5 it is 5. If the key is not all
		// digits, no loader is built and null is returned.
		String playerKey = mediaUri.getPathSegments().get(1);
		CursorLoader cursorLoader = null;
		if ((playerKey != null) && TextUtils.isDigitsOnly(playerKey)) {
			Uri uri;
			if (mediaType == 0) {
				uri = Media.mediaInternalPlayersUri(Integer.valueOf(playerKey));
			} else {
				uri = Media.mediaPlayersUri(Integer.valueOf(playerKey));
			}
			cursorLoader = new CursorLoader(getActivity(), uri, PROJECTION, null, null, null);
		}
		return cursorLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.player_media, container, false);
		mediaHolder = (LinearLayout) rootView.findViewById(ViewIds.mediaHolder);
		// Rebuilds the views from the parcelled store and marks the state restored, so the cursor
		// rows are skipped.
		if (savedInstanceState != null && savedInstanceState.keySet().contains(PARCEL_KEY)) {
			mediaStore = (PlayerMediaDataStore) savedInstanceState.getParcelable(PARCEL_KEY);
			restoreMedia(mediaStore);
			restoredState = true;
		}
		rootView.findViewById(ViewIds.add_photo).setOnClickListener(addPhotoListener);
		return rootView;
	}
	
	  
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The loader goes with the view; clearViews then detaches drawables and children before
		// System.gc is requested.
		getLoaderManager().destroyLoader(32);
		if (rootView != null) {
			clearViews(rootView);
			System.gc();
		}
	}
	
	// Fetch data from the cursor adapter
	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		populateMedia(loader, (Cursor) cursor); 
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onPause() {
		super.onPause(); 
		// Before the store is handed to the host's playerData, each item's title is refreshed from
		// the view whose Uri is the same object, compared with == rather than equals.
		if (getActivity() != null && mediaStore != null) {
			// update all strings in case of title changes before storing
			for (MediaItem item : (ArrayList<MediaItem>) mediaStore.getItems()) {
				for (int i = 0; i < mediaHolder.getChildCount(); i++) {
					if (mediaHolder.getChildAt(i) instanceof MediaItemView) {
						MediaItemView view = (MediaItemView) mediaHolder.getChildAt(i);
						if (view.getUri() == item.uri) {
							item.title = view.getTitle();
						}
					}
				}
			}
    			((PlayerDataActivity ) getActivity()).playerData.setMediaStore(mediaStore);
    	}
	}

	@Override
	public void onResume() {
		super.onResume();
    	if (getActivity() != null && ((PlayerDataActivity ) getActivity()).playerData != null) {
    		if (((PlayerDataActivity ) getActivity()).playerData.hasMediaChanges()) {
    			// The activity's store replaces the local one. Views are rebuilt only into an
    			// empty holder so items are not shown twice, and restoredState stops the cursor
    			// from adding them again.
    			mediaStore = ((PlayerDataActivity ) getActivity()).playerData.getMediaStore();
    			if (mediaStore != null && mediaHolder != null && mediaHolder.getChildCount() == 0) {
    				restoreMedia(mediaStore);
    			}
    			restoredState = true;
    		}
    	}
	}
    
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Saved under PARCEL_KEY for onCreateView to read back.
		savedInstanceState.putParcelable(PARCEL_KEY, mediaStore);
	}
	
	
}
