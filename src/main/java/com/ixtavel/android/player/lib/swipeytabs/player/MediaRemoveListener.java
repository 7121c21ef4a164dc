package com.ixtavel.android.player.lib.swipeytabs.player;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Takes the photo off the screen and out of the fragment's store; the stored rows follow when the
 * player is saved.
 */
class MediaRemoveListener implements View.OnClickListener {

	private final PlayerMediaFragment fragment;
	private final MediaItemView view;
	private final Uri uri;
	private final String title;

	MediaRemoveListener(PlayerMediaFragment fragment, MediaItemView view, Uri uri, String title) {
		this.fragment = fragment;
		this.view = view;
		this.uri = uri;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		fragment.mediaHolder.removeView(view);
		// The store holds the item made for the same URI object as this view.
		for (MediaItem item : (ArrayList<MediaItem>) fragment.mediaStore.getItems()) {
			if (item.uri == uri) {
				fragment.mediaStore.removeItem(item);
				break;
			}
		}
	}

}
