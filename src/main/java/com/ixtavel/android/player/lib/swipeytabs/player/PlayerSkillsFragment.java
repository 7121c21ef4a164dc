/*
 * Shows seven skill ratings for one player as rating bars and keeps them in step with the hosting
 * PlayerDataActivity. Values come from three sources: the saved-instance bundle in onCreateView,
 * the activity's playerData in onResume, and a cursor loaded from the activity's playerUri. The
 * first two set ratingsLoaded, and once it is set cursor results are ignored so they cannot
 * overwrite restored or edited values. onPause writes the bars back into playerData, the state
 * shared with the activity and read again on the next onResume.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.PlayerDataActivity;

public class PlayerSkillsFragment extends Fragment implements
		LoaderCallbacks {

	// Loader identifier
	private static final int PLAYERSKILLS_LOADER = 0;

	private View rootView;
	/**
	 * Becomes true once the bars are filled from the bundle or from playerData; onCursorLoaded
	 * then leaves the bars alone.
	 */
	private boolean ratingsLoaded = false;

	// RatingBars
	RatingBar forehandRating;
	RatingBar backhandRating;
	RatingBar boastRating;
	RatingBar crossRating;
	RatingBar dropRating;
	RatingBar lobRating;
	RatingBar volleyRating;

	private int playerId;
	private Uri playerUri;
	/**
	 * Indexes 5 to 11 (PAT01 to PAT07) feed the seven bars in the order forehand, backhand, boast,
	 * cross, drop, lob, volley.
	 */
	private static final String[] projection = new String[] { "_id",
			"PCREATED",
			"PMODIFIED",
			"PNOTE",
			"PPLAYERID",
			"PAT01",
			"PAT02",
			"PAT03",
			"PAT04",
			"PAT05",
			"PAT06",
			"PAT07",
			"PAT08",
			"PAT09",
			"PAT10" };

	/**
	 * The position is stored under the key num in the arguments, which the framework keeps across
	 * fragment recreation.
	 */
	static PlayerSkillsFragment newInstance(int num) {
		PlayerSkillsFragment f = new PlayerSkillsFragment();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);

		return f;
	}

	/**
	 * A null cursor or a null column leaves the bar's current rating unchanged.
	 */
	private void setRatingFromCursor(Cursor cursor, int columnIndex,
			RatingBar ratingBar) {
		if (cursor != null) {
			if (!cursor.isNull(columnIndex)) {
				ratingBar.setRating(cursor.getFloat(columnIndex));
			}
		}
	}

	/**
	 * Only a key present in the bundle changes the bar and marks ratings as loaded; keys rat01 to
	 * rat07 match those written in onSaveInstanceState.
	 */
	private void setRatingFromBundle(Bundle savedInstanceState,
			String ratingKey, RatingBar ratingBar) {
		if (savedInstanceState != null) {
			if (savedInstanceState.keySet().contains(ratingKey)) {
				ratingBar
						.setRating(savedInstanceState.getFloat(ratingKey));
				ratingsLoaded = true;
			}
		}
	}

	/**
	 * Copies each bar's value into the activity's shared playerData; onResume reads the same
	 * object back.
	 */
	private void saveRatings(PlayerDataActivity activity) {
		activity.playerData.setForehand(forehandRating.getRating());
		activity.playerData.setBackhand(backhandRating.getRating());
		activity.playerData.setBoast(boastRating.getRating());
		activity.playerData.setCross(crossRating.getRating());
		activity.playerData.setDrop(dropRating.getRating());
		activity.playerData.setLob(lobRating.getRating());
		activity.playerData.setVolley(volleyRating.getRating());
	}

	private void showRatings(PlayerData ratings) {
		forehandRating.setRating(ratings.getForehand());
		backhandRating.setRating(ratings.getBackhand());
		boastRating.setRating(ratings.getBoast());
		crossRating.setRating(ratings.getCross());
		dropRating.setRating(ratings.getDrop());
		lobRating.setRating(ratings.getLob());
		volleyRating.setRating(ratings.getVolley());
	}
	
	/**
	 * Walks every row, so when several rows come back the last non-null value in each column ends
	 * up on its bar.
	 */
	public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
		// Move to the first record
		cursor.moveToFirst();

		// Columns 5 to 11 of the projection hold the seven skill ratings
		while (!cursor.isAfterLast()) {
			if (ratingsLoaded == false) {
				if (isResumed()) {
					setRatingFromCursor(cursor, 5, forehandRating);
					setRatingFromCursor(cursor, 6, backhandRating);
					setRatingFromCursor(cursor, 7, boastRating);
					setRatingFromCursor(cursor, 8, crossRating);
					setRatingFromCursor(cursor, 9, dropRating);
					setRatingFromCursor(cursor, 10, lobRating);
					setRatingFromCursor(cursor, 11, volleyRating);
				} else {
					setRatingFromCursor(cursor, 5, forehandRating);
					setRatingFromCursor(cursor, 6, backhandRating);
					setRatingFromCursor(cursor, 7, boastRating);
					setRatingFromCursor(cursor, 8, crossRating);
					setRatingFromCursor(cursor, 9, dropRating);
					setRatingFromCursor(cursor, 10, lobRating);
					setRatingFromCursor(cursor, 11, volleyRating);
				}
			}
			// Move to the next record/row
			cursor.moveToNext();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The loader starts after onCreateView has looked up the bars, so its results always find
		// them in place.
		getLoaderManager().initLoader(PLAYERSKILLS_LOADER, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		// The host has to be a PlayerDataActivity, since its playerUri is read through a cast.
		playerUri = ((PlayerDataActivity) getActivity()).playerUri;

		// Queries the whole player URI with no selection or sort, so every returned row reaches
		// onCursorLoaded.
		return new CursorLoader(getActivity(), playerUri, projection,
				null, // The SQL where clause
				null, // The selection arguments
				null); // The sort order
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The bars must be looked up before the bundle restore below, which writes into them.
		rootView = inflater.inflate(LayoutIds.player_skills, container, false);
		forehandRating = (RatingBar) rootView
				.findViewById(ViewIds.forehand_drive_rating);
		backhandRating = (RatingBar) rootView
				.findViewById(ViewIds.backhand_drive_rating);
		boastRating = (RatingBar) rootView.findViewById(ViewIds.boast_rating);
		crossRating = (RatingBar) rootView.findViewById(ViewIds.cross_rating);
		dropRating = (RatingBar) rootView.findViewById(ViewIds.drop_rating);
		lobRating = (RatingBar) rootView.findViewById(ViewIds.lob_rating);
		volleyRating = (RatingBar) rootView.findViewById(ViewIds.volley_rating);

		setRatingFromBundle(savedInstanceState, "rat01", forehandRating);
		setRatingFromBundle(savedInstanceState, "rat02", backhandRating);
		setRatingFromBundle(savedInstanceState, "rat03", boastRating);
		setRatingFromBundle(savedInstanceState, "rat04", crossRating);
		setRatingFromBundle(savedInstanceState, "rat05", dropRating);
		setRatingFromBundle(savedInstanceState, "rat06", lobRating);
		setRatingFromBundle(savedInstanceState, "rat07", volleyRating);

		return rootView;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw LoaderCallbacks types are cast back here; the loader is the CursorLoader built
		// in onCreateLoader.
		this.onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onPause() {
		super.onPause();

		if (getActivity() != null) {
			// Saving on pause hands the current bar values to the activity, so the next onResume
			// shows them even after the view is rebuilt.
			saveRatings(((PlayerDataActivity) getActivity()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Only when playerData exists and reports hasRatings are the bars filled from it;
		// otherwise they keep bundle or cursor values and a later cursor may still fill them.
		if ((getActivity() != null)
				&& (((PlayerDataActivity) getActivity()).playerData != null)
				&& (((PlayerDataActivity) getActivity()).playerData.hasRatings())) {
			showRatings(((PlayerDataActivity) getActivity()).playerData);
			ratingsLoaded = true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Each bar is null until onCreateView has run, hence the checks below; the rat01 to rat07
		// keys are what setRatingFromBundle reads back.
		super.onSaveInstanceState(outState);

		// Save away relevant rating data so it can be restored
		if (forehandRating != null) {
			outState.putFloat("rat01", forehandRating.getRating());
		}
		if (backhandRating != null) {
			outState.putFloat("rat02", backhandRating.getRating());
		}
		if (boastRating != null) {
			outState.putFloat("rat03", boastRating.getRating());
		}
		if (crossRating != null) {
			outState.putFloat("rat04", crossRating.getRating());
		}
		if (dropRating != null) {
			outState.putFloat("rat05", dropRating.getRating());
		}
		if (lobRating != null) {
			outState.putFloat("rat06", lobRating.getRating());
		}
		if (volleyRating != null) {
			outState.putFloat("rat07", volleyRating.getRating());
		}
	}
}
