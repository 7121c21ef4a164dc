/*
 * Click handler for the match list that starts an insert action on the Matches content URI, so the
 * system routes the user to whichever activity handles new matches.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Matches;

/**
 * Click listener that starts inserting a new match.
 */
class AddMatchClickListener implements View.OnClickListener {

	private final MatchList matchList;

	AddMatchClickListener(MatchList act) {
		matchList = act;
	}

	@Override
	public void onClick(View v) {
		// No extras are added; the receiving activity gets only the insert action and the
		// Matches.CONTENT_URI data.
		final Intent intent = new Intent(Intent.ACTION_INSERT, Matches.CONTENT_URI);
		matchList.startActivity(intent);
	}

}
