/*
 * Dialog button handler whose onClick does no work, whichever dialog button was pressed.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class KeepDialogClickListener implements DialogInterface.OnClickListener {

	private final MatchEdit matchEdit;

	KeepDialogClickListener(MatchEdit act) {
		matchEdit = act;
	}

	/**
	 * The which argument is ignored, so any button sharing this handler acts alike.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do
	}

}
