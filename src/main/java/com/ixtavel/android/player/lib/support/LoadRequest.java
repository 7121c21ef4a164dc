package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

/**
 * One pending name lookup for one view.
 */
class LoadRequest {
	final LocalNameLoader owner;
	public int contactId;
	public TextView view;
	
	public LoadRequest (LocalNameLoader O, int id, TextView v) {
		owner = O;
		contactId = id;
		view = v;
	}

}
