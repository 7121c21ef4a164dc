/*
 * Click listener that asks the system to show one photo URI in an image viewer, starting it
 * through the media fragment.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.content.Intent;
import android.view.View;

/**
 * Opens the photo in whichever app views images.
 */
class MediaOpenListener implements View.OnClickListener {

	private final PlayerMediaFragment fragment;
	private final android.net.Uri uri;

	MediaOpenListener(PlayerMediaFragment fragment, android.net.Uri uri) {
		this.fragment = fragment;
		this.uri = uri;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "image/*");
		fragment.startActivity(intent);
	}

}
