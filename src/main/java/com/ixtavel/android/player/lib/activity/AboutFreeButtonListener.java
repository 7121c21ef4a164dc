package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutFreeButtonListener implements View.OnClickListener {

	private final AboutActivity aboutActivity;

	AboutFreeButtonListener(AboutActivity act) {
		aboutActivity = act;
	}

	@Override
	public void onClick(View v) {
		// Opens the store page of the licence app that AdHelper.isUnlicensed checks for.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.ixtavel.android.squashplayer.licence"));
		aboutActivity.startActivity(intent);
	}

}
