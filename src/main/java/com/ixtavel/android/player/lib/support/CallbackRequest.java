/*
 * Holds one pending lookup: the player id, the context used for the query and UI posting, and the
 * listener to notify.
 */
package com.ixtavel.android.player.lib.support;

import android.content.Context;

class CallbackRequest {
	final CallbackContactLoader owner;
	public int contactId;
	public Context context;
	public ContactListener callback;
	
	public CallbackRequest (CallbackContactLoader owner, int contactId, Context context, ContactListener callback) {
		this.owner = owner;
		this.contactId = contactId;
		this.context = context;
		this.callback = callback;
	}

}
