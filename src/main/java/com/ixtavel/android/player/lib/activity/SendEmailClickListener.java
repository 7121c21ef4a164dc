package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class SendEmailClickListener implements DialogInterface.OnClickListener {

	private final MatchEdit matchEdit;

	SendEmailClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The negative button sends the match by email.
		matchEdit.sendEmail();
	}

}
