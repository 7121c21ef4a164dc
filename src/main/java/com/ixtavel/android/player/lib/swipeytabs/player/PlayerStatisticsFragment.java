/*
 * Counts one player's matches from a cursor of match rows and shows the totals as text plus a
 * chart. onActivityCreated reads the player id from the activity's intent URI before starting the
 * loader, so matchPlayerId and hasPlayerId are set by the time computeStatistics runs from
 * onLoadFinished. computeStatistics tallies matches and sets from the player's side of each row,
 * then hands the totals to showMatchTotals and addResultChart. Both look up their views through
 * the activity and do nothing once the fragment is detached.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import a.a.b_2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.PlayerDataActivity;
import com.ixtavel.android.player.lib.chart.ChartFactory;
import com.ixtavel.android.player.lib.chart.DefaultChartFactory;
import com.ixtavel.android.player.lib.chart.AlternativeChartFactory;
import com.ixtavel.android.player.lib.contact.ContactAccessor;

public class PlayerStatisticsFragment extends Fragment implements
		LoaderCallbacks {

	// Loader identifier
	private static final int MATCHSTATS_LOADER = 313;

	private View rootView;

	private final ContactAccessor contactAccessor = ContactAccessor
			.getInstance();

	/**
	 * Set by readPlayerFromIntent; while false, computeStatistics leaves the views as they are.
	 */
	private boolean hasPlayerId;
	/**
	 * Compared against both the contact-id and the internal-id columns of each row.
	 */
	private int matchPlayerId;

	private a.a.b.c dataSet = new a.a.b.c();
	private a.a.c.c renderer = new a.a.c.c();
	private b_2 chartView;
	private ChartFactory[] chartFactories = {new AlternativeChartFactory(),
            new DefaultChartFactory()};
	private int playerId;
	private Uri playerUri;
	/**
	 * Indexes used in computeStatistics: 2 and 3 are the contact ids, 4 the winner index, 6 and 7
	 * the set counts, 8 and 9 the internal ids.
	 */
	private static final String[] projection = new String[] { "_id",
			"MNOTE",
			"MPLAYER1ID",
			"MPLAYER2ID",
			"MWINNERPLAYERINDEX",
			"MPLAYED",
			"MPLAYER1SETSWON",
			"MPLAYER2SETSWON",
			"MPLAYER1INTERNALID",
			"MPLAYER2INTERNALID" };

	static PlayerStatisticsFragment newInstance(int num) {
		PlayerStatisticsFragment f = new PlayerStatisticsFragment();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);

		return f;
	}

	/**
	 * Builds the chart from the won, lost and tied counts, paired by index with green, magenta and
	 * yellow and with the three series labels, and fills the activity's chart layout with it.
	 */
	private void addResultChart(double matches, double matchesWon,
			double matchesLost, double matchesTied) {
		final Activity activity = getActivity();
		if (activity != null) {
			LinearLayout layout = (LinearLayout) activity
					.findViewById(ViewIds.chart);
			double[] result = { matchesWon, matchesLost, matchesTied };
			int[] colors = { Color.GREEN, Color.MAGENTA, Color.YELLOW };
			String[] labels = {
					getString(StringResources.statistics_series_title_won),
					getString(StringResources.statistics_series_title_lost),
					getString(StringResources.statistics_series_title_tie) };

			// Index 1 picks DefaultChartFactory from chartFactories.
			chartView = this.chartFactories[1].createChart(activity,
					result, colors, labels);

			// Each call replaces the chart that an earlier load added.
			layout.removeAllViews();
			layout.addView(chartView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
		}
	}

	private void showMatchTotals(int matchesPlayed, int matchesWon,
			int matchesLost, int matchesTied, int setsWon, int setsLost) {

		final Activity activity = getActivity();

		if (activity != null) {
			TextView textView = (TextView) activity
					.findViewById(ViewIds.matches_played);
			textView.setText(String.valueOf(matchesPlayed));
			textView = (TextView) activity.findViewById(ViewIds.matches_won);
			textView.setText(String.valueOf(matchesWon));
			textView = (TextView) activity.findViewById(ViewIds.matches_lost);
			textView.setText(String.valueOf(matchesLost));
			textView = (TextView) activity.findViewById(ViewIds.matches_tied);
			textView.setText(String.valueOf(matchesTied));
			textView = (TextView) activity.findViewById(ViewIds.sets_won);
			textView.setText(String.valueOf(setsWon));
			textView = (TextView) activity.findViewById(ViewIds.sets_lost);
			textView.setText(String.valueOf(setsLost));
		}
	}

	/**
	 * Two URI shapes give an id: a numeric last segment, e.g. /players/12 gives 12, or a last
	 * segment of internal, e.g. /players/5/internal, which takes path segment 1, here 5. Any other
	 * last segment clears hasPlayerId, and a null URI leaves it unchanged.
	 */
	private void readPlayerFromIntent(Intent intent) {
		Uri dataUri = null;

		dataUri = intent.getData();

		if (dataUri != null) {
			String lastQuerySegment = dataUri.getLastPathSegment();
			if (!TextUtils.isEmpty(lastQuerySegment)
					&& TextUtils.isDigitsOnly(lastQuerySegment)
					&& Integer.valueOf(lastQuerySegment) != null) {
				matchPlayerId = Integer.valueOf(lastQuerySegment);
				hasPlayerId = true;
			} else if (!TextUtils.isEmpty(lastQuerySegment)
					&& lastQuerySegment
							.equalsIgnoreCase("internal")) {
				matchPlayerId = Integer.valueOf(dataUri.getPathSegments().get(
						1));
				hasPlayerId = true;
			} else {
				hasPlayerId = false;
			}
		}
	}

	private void computeStatistics(Cursor cursor) {
		// Only a known player with at least one match row is counted; otherwise the totals keep
		// their zeros.
		if (hasPlayerId && cursor != null && cursor.moveToFirst()) {
			int matchesPlayed = 0;
			int matchesWon = 0;
			int matchesLost = 0;
			int matchesTied = 0;
			int setsWon = 0;
			int setsLost = 0;

			cursor.moveToFirst();

			// Column indexes follow the order of the projection
			while (!cursor.isAfterLast()) {
				int winnerIndex = 0;

				if (!cursor.isNull(4)) {
					winnerIndex = cursor.getInt(4);
				}

				// The row counts for the player as player 1 when either player 1 id column equals
				// matchPlayerId; column 6 then adds to sets won and column 7 to sets lost.
				// Example: matchPlayerId 7, player 1 id 7, winner 1, sets 3 and 1 gives played 1,
				// won 1, sets won 3, sets lost 1.
				if ((!cursor.isNull(2) && cursor.getInt(2) == matchPlayerId)
						|| (!cursor.isNull(8) && cursor.getInt(8) == matchPlayerId)) {
					matchesPlayed++;
					if (!cursor.isNull(6)) {
						setsWon += cursor.getInt(6);
					}
					if (!cursor.isNull(7)) {
						setsLost += cursor.getInt(7);
					}
					// A winner index other than 0, 1 or 2 still counts as played but adds to none
					// of won, lost or tied.
					if (winnerIndex == 1) {
						matchesWon++;
					} else if (winnerIndex == 2) {
						matchesLost++;
					} else if (winnerIndex == 0) {
						matchesTied++;
					}
				}

				// The player 2 side mirrors this with the set columns swapped: the same row seen
				// with matchPlayerId 3 as player 2 gives played 1, lost 1, sets won 1, sets lost
				// 3.
				if ((!cursor.isNull(3) && cursor.getInt(3) == matchPlayerId)
						|| (!cursor.isNull(9) && cursor.getInt(9) == matchPlayerId)) {
					matchesPlayed++;
					if (!cursor.isNull(7)) {
						setsWon += cursor.getInt(7);
					}
					if (!cursor.isNull(6)) {
						setsLost += cursor.getInt(6);
					}
					if (winnerIndex == 2) {
						matchesWon++;
					} else if (winnerIndex == 1) {
						matchesLost++;
					} else if (winnerIndex == 0) {
						matchesTied++;
					}
				}

				// Move to the next record/row
				cursor.moveToNext();
			}

			showMatchTotals(matchesPlayed, matchesWon, matchesLost,
					matchesTied, setsWon, setsLost);
			addResultChart(matchesPlayed, matchesWon, matchesLost, matchesTied);
		}
	}

	public void onCursorLoaded(Loader<Cursor> loader,
			Cursor cursor) {
		computeStatistics(cursor);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Intent intent = getActivity().getIntent();
		readPlayerFromIntent(intent);

		// Reading the intent first means hasPlayerId and matchPlayerId are ready even when
		// initLoader delivers an existing result at once.
		getLoaderManager().initLoader(MATCHSTATS_LOADER, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		playerUri = ((PlayerDataActivity) getActivity()).playerUri;

		// Appends a matches path segment, e.g. .../12 becomes .../12/matches, and queries it with
		// no selection or sort.
		Uri targetUri = Uri.withAppendedPath(playerUri, "matches");

		return new CursorLoader(getActivity(), targetUri, projection,
				null, // The SQL where clause
				null, // The selection arguments
				null); // The sort order
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(LayoutIds.player_statistics2, container,
				false);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Destroying the loader with the view makes the next onActivityCreated start a fresh load,
		// so a rebuilt view gets its totals and chart filled again.
		getLoaderManager().destroyLoader(MATCHSTATS_LOADER);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// Casts the raw loader data back to the Cursor from onCreateLoader.
		this.onCursorLoaded((Loader<Cursor>) loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
