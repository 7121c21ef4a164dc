package com.ixtavel.android.player.lib.swipeytabs.player;

import android.net.Uri;

/**
 * One photo of a player: where it is and the title the user gave it (may be null).
 */
public class MediaItem {

	public Uri uri;
	public String title;

	public MediaItem(Uri uri, String title) {
		this.uri = uri;
		this.title = title;
	}
}
