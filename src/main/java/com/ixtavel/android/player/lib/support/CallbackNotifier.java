/*
 * Delivers one loaded ContactInfo to its listener; it is run on the UI thread.
 */
package com.ixtavel.android.player.lib.support;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class CallbackNotifier implements Runnable {
	final CallbackContactLoader owner;
	ContactInfo info;
	ContactListener callback;
	
	public CallbackNotifier (CallbackContactLoader owner, ContactInfo info, ContactListener callback) {
		super();
		this.owner = owner;
		this.info = info;
		this.callback = callback;
	};

	@Override
	public void run() {
		// loadContact always returns an object, so from the loader thread the listener always
		// fires.
		if(info != null) {
			callback.onContactLoaded(info);
		} 
	}

}
