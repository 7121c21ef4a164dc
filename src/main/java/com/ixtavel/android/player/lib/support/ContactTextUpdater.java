package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

import com.ixtavel.android.player.lib.contact.ContactInfo;

/**
 * Runs on the UI thread to write a loaded name into its view.
 */
class ContactTextUpdater implements Runnable {
	final LocalNameLoader owner;
	ContactInfo info;
	TextView view;
	
	public ContactTextUpdater (LocalNameLoader o, ContactInfo a, TextView b) {
		super();
		owner = o;
		info = a;
		view = b;
	};

	@Override
	public void run() {
		if(info != null) {
			view.setText(info.getDisplayName());
		} else {
			view.setText(owner.loadingTextRes);
		}
	}

}
