package com.ixtavel.android.player.lib.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Constants for the sets table, whose SINDEX is filled in by a database trigger.
 */
public final class Sets implements BaseColumns {

	/**
	 * The content:// style URL for this table
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.ixtavel.provider.player/sets");
}
