package com.ixtavel.android.player.lib.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/* Convenience definitions for the matches table */
public final class Matches implements BaseColumns {

	/**
	 * The content:// style URL for this table
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.ixtavel.provider.player/matches");

	/**
	 * Builds the item URI for one match, such as .../matches/7 for id 7.
	 */
	public static Uri matchUri(int matchId) {
		return CONTENT_URI.buildUpon().appendPath(String.valueOf(matchId))
				.build();
	}

	
}
