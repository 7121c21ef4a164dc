package com.ixtavel.android.player.lib.swipeytabs.player;

import android.view.View;

import com.ixtavel.android.player.lib.activity.PlayerDataActivity;

/**
 * Lets the activity hand the picked or captured photo back to this fragment, then asks camera or
 * albums (dialog 123).
 */
class AddPhotoListener implements View.OnClickListener {

	private final PlayerMediaFragment fragment;

	AddPhotoListener(PlayerMediaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		PlayerDataActivity activity = (PlayerDataActivity) fragment.getActivity();
		activity.mediaFragment = fragment;
		activity.showDialog(123);
	}

}
