package com.ixtavel.android.player.lib.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/* Convenience definitions for the categories table */
public final class Categories implements BaseColumns {

	/**
	 * The content:// style URL for this table
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.ixtavel.provider.player/categories");
	
}
