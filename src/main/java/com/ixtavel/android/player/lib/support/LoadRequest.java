/*
 * One pending name lookup, tied to the TextView that should show the result.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

class LoadRequest {
	final LocalNameLoader owner;
	public int contactId;
	public TextView view;
	
	public LoadRequest (LocalNameLoader owner, int contactId, TextView view) {
		this.owner = owner;
		this.contactId = contactId;
		this.view = view;
	}

}
