/*
 * Lists the matches linked to a player: onCreateLoader appends "matches" to the host's playerUri
 * and loads the rows into a MatchesAdapter with loader id 0. onActivityCreated builds the adapter
 * and hides the list before starting the loader, and onCursorLoaded swaps in the cursor and shows
 * the list. A click either returns the match URI to a caller that is picking one or opens the
 * match for editing. onDestroyView destroys the loader and stops the adapter's two name loaders.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.activity.PlayerDataActivity;
import com.ixtavel.android.player.lib.provider.Matches;

/**
 *         A ListFragment for matches originating with this player.
 */
public class PlayerMatchesFragment extends ListFragment implements LoaderManager.LoaderCallbacks {
	/**
	 * Columns 13 and 14 carry no index comment; the click handler looks up _id by name, not by
	 * position.
	 */
	@SuppressWarnings("hiding")
	private static final String[] PROJECTION = new String[] {
		"_id", 				// 0
		"MNOTE", 					// 1
		"MPLAYER1ID", 				// 2
		"MPLAYER2ID", 				// 3
		"MWINNERPLAYERINDEX", 		// 4
		"MPLAYED", 					// 5
		"MPLAYER1SETSWON", 			// 6
		"MPLAYER2SETSWON", 			// 7
		"MCATEGORY_ID", 			// 8
		"MCATEGORY_INDEX", 			// 9
		"CCOLOR",				// 10
		"CNONCATEGORY",			// 11
		"CTITLE",			// 12
		"MPLAYER1INTERNALID",
		"MPLAYER2INTERNALID"
	};
	/**
	 * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
	 */
	private PlayerDataActivity dataActivity = null;
  	/**
  	 * Restored in onCreate and saved in onSaveInstanceState under curChoice, defaulting to 0.
  	 */
  	int currentChoice = 0;
  	MatchesAdapter adapter;
  	private Uri matchesUri;
	private int mode;
    static PlayerMatchesFragment newInstance(int num) {
    	PlayerMatchesFragment f = new PlayerMatchesFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        return f;
    }

    /**
     * swapCursor gives the adapter the new rows. The list appears with animation when the fragment
     * is resumed and without it otherwise. If the fragment is being removed, the list stays hidden
     * and a toast is shown instead.
     */
    public void onCursorLoaded(Loader loader, Cursor cursor) {
    	adapter.swapCursor(cursor);
    	// The list should now be shown.
        if (!isRemoving()) {
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }
        } else {
        	Toast.makeText(getActivity(), "Caught error on closing!", Toast.LENGTH_LONG).show();
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The adapter must exist before initLoader, since a finished load goes straight to
		// adapter.swapCursor.
		setEmptyText(getString(StringResources.empty_list));
		setHasOptionsMenu(true);
		adapter = new MatchesAdapter(getActivity(), null);
		setListAdapter(adapter);
		setListShown(false);
		getLoaderManager().initLoader(0, null, this);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a PlayerDataActivity or the cast throws ClassCastException.
		dataActivity = (PlayerDataActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	if (savedInstanceState != null) {
    		// Restore last state for checked position.
    		currentChoice = savedInstanceState.getInt("curChoice", 0);
    	}
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		FragmentActivity fa = getActivity();
		mode = ((PlayerDataActivity) fa).mode;
		matchesUri = ((PlayerDataActivity) fa).playerUri;
		// The matches URI is the player URI with one extra path segment, matches.
		matchesUri = Uri.withAppendedPath(matchesUri, "matches");
		return new CursorLoader(getActivity(), matchesUri, PROJECTION, null, null, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getLoaderManager().destroyLoader(0);
		// onActivityCreated makes a new adapter, with its own name loaders, for the next view.
		adapter.getContactNameLoader().stop();
		adapter.getInternalNameLoader().stop();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		dataActivity = null;
	}

	// core function to handle the list interaction
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Create a new Intent to send the _id column to the next Activity.
		Cursor c = adapter.getCursor();
		c.moveToPosition(position);
		int matchId = c.getInt(c.getColumnIndexOrThrow("_id"));
		// For example, an _id of 7 gives Matches.CONTENT_URI with /7 appended.
		Uri uri = ContentUris.withAppendedId(Matches.CONTENT_URI, matchId);
		final String action = getActivity().getIntent().getAction();
		// For ACTION_PICK or ACTION_GET_CONTENT the result is set with the URI, but the activity
		// is not finished here; any other action opens an editor with ACTION_EDIT.
		if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
			// The caller is waiting for a match to be picked, so return
			// the clicked one now.
			getActivity().setResult(Activity.RESULT_OK, new Intent().setData(uri));
		} else {
			startActivity(new Intent(Intent.ACTION_EDIT, uri));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		onCursorLoaded(loader, (Cursor) cursor);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the adapter's reference to the cursor the loader is releasing.
		adapter.swapCursor(null);
	}

	@Override
	public void onPause() {
		super.onPause(); 
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Pairs with the curChoice read in onCreate.
        savedInstanceState.putInt("curChoice", currentChoice);
    }
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}

}
