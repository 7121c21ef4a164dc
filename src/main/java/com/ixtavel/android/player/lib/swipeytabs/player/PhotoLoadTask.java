package com.ixtavel.android.player.lib.swipeytabs.player;

import android.os.AsyncTask;

import com.ixtavel.android.player.lib.application.PlayerApplication;
import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.support.ContactQuery;

/**
 * Loads the player's contact off the main thread, then shows it in the general tab.
 */
class PhotoLoadTask extends AsyncTask<ContactQuery, Void, ContactInfo> {

	private final PlayerGeneralFragment fragment;

	PhotoLoadTask(PlayerGeneralFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected ContactInfo doInBackground(ContactQuery... params) {
		// Only the first query is used.
		return fragment.contactAccessor.queryContact(PlayerApplication.getApp().getContentResolver(), params[0]);
	}

	@Override
	protected void onPostExecute(ContactInfo result) {
		fragment.showContact(result);
	}

}
