/*
 * Gives the content URI of the players table and builds per-player URIs under it by appending the
 * player id and then fixed path segments.
 */
package com.ixtavel.android.player.lib.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/* Convenience definitions for the players table */
public final class Players implements BaseColumns {

	public Players() {
		
	}

	
	/**
	 * The content:// style URL for this table
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.ixtavel.provider.player/players");

	/**
	 * For id 7 the path ends in players/7/internal; the id is appended as its decimal text, so -1
	 * becomes the segment -1.
	 */
	public static Uri playerInternalUri(int playerId) {
		return CONTENT_URI.buildUpon()
				.appendPath(String.valueOf(playerId))
				.appendPath("internal")
				.build();
	}

	/**
	 * Same as playerInternalUri with one more trailing matches segment.
	 */
	public static Uri playerInternalMatchesUri(int playerId) {
		return CONTENT_URI.buildUpon()
				.appendPath(String.valueOf(playerId))
				.appendPath("internal")
				.appendPath("matches")
				.build();
	}
	
}
