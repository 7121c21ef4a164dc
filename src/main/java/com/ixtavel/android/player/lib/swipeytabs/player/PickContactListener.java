/*
 * Click listener that opens the system contact picker over the contacts list.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contact picker.
 */
class PickContactListener implements View.OnClickListener {

	/**
	 * Kept only so the picker can be started from the general tab's fragment.
	 */
	private final PlayerGeneralFragment fragment;

	PickContactListener(PlayerGeneralFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
	}

}
