package com.ixtavel.android.player.lib.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/* Convenience definitions for the media table */
public final class Media implements BaseColumns {

	/**
	 * The content:// style URL for this table
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.ixtavel.provider.player/media");

	public static Uri mediaPlayersUri(int mediaId) {
		return CONTENT_URI.buildUpon().appendPath(String.valueOf(mediaId)).appendPath("players").build();
	}

	/**
	 * Example: id 3 gives .../media/3/players/internal; it extends the mediaPlayersUri path with a
	 * further segment.
	 */
	public static Uri mediaInternalPlayersUri(int mediaId) {
		return CONTENT_URI.buildUpon().appendPath(String.valueOf(mediaId)).appendPath("players").appendPath("internal").build();
	}
	
	
}
