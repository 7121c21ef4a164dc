/*
 * Runnable posted to the UI thread that writes a loaded player name into the TextView that
 * requested it.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class ContactTextUpdater implements Runnable {
	final LocalNameLoader owner;
	ContactInfo info;
	TextView view;
	
	public ContactTextUpdater (LocalNameLoader owner, ContactInfo info, TextView view) {
		super();
		this.owner = owner;
		this.info = info;
		this.view = view;
	};

	@Override
	public void run() {
		if(info != null) {
			view.setText(info.getDisplayName());
		} else {
			// A null result shows the "not yet loaded" string resource instead.
			view.setText(owner.loadingTextRes);
		}
	}

}
