/*
 * Runs the contact query through MatchEdit's contactAccessor and the activity's content resolver,
 * then gives the resulting ContactInfo to applyPlayer.
 */
package com.ixtavel.android.player.lib.activity;

import android.os.AsyncTask;

import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.support.ContactQuery;

/**
 * Loads a contact in the background and hands it to the match editor.
 */
class LoadContactTask extends AsyncTask<ContactQuery, Void, ContactInfo> {

	private final MatchEdit matchEdit;

	LoadContactTask(MatchEdit act) {
		matchEdit = act;
	}

	/**
	 * Only params[0] is queried, and any further queries are ignored; executing the task with no
	 * argument throws ArrayIndexOutOfBoundsException.
	 */
	protected ContactInfo loadContact(ContactQuery... params) {
		return matchEdit.contactAccessor.queryContact(matchEdit.getContentResolver(), params[0]);
	}

	protected void onContactLoaded(ContactInfo contactInfo) {
		matchEdit.applyPlayer(contactInfo);
	}

	@Override
	protected ContactInfo doInBackground(ContactQuery... params) {
		return loadContact(params);
	}

	/**
	 * AsyncTask calls this on the UI thread, so applyPlayer may update views directly.
	 */
	@Override
	protected void onPostExecute(ContactInfo result) {
		onContactLoaded(result);
	}

}
