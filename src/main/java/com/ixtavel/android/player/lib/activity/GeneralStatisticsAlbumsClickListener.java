package com.ixtavel.android.player.lib.activity;

import android.content.DialogInterface;

class GeneralStatisticsAlbumsClickListener implements DialogInterface.OnClickListener {

	private final GeneralStatisticsDataActivity statisticsActivity;

	GeneralStatisticsAlbumsClickListener(GeneralStatisticsDataActivity act) {
		statisticsActivity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This only passes the albums dialog button on to the statistics activity's gallery pick.
		statisticsActivity.launchGallery();
	}

}
