package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that starts inserting a new set of the match.
 */
class InsertNewSetClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	InsertNewSetClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(Intent.ACTION_INSERT, matchEdit.setsUri);
		matchEdit.putPlayerExtras(intent);
		// Request code 3 marks the result of a set insert in the match editor's onActivityResult.
		matchEdit.startActivityForResult(intent, 3);
	}

}
