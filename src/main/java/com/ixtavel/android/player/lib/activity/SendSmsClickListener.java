package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class SendSmsClickListener implements DialogInterface.OnClickListener {

	private final MatchEdit matchEdit;

	SendSmsClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The positive button sends the match by SMS.
		matchEdit.sendSms();
	}

}
