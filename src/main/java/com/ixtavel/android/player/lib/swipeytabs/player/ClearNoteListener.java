package com.ixtavel.android.player.lib.swipeytabs.player;

import android.view.View;
import android.widget.EditText;

import com.ixtavel.android.player.lib.ViewIds;

/**
 * Empties the player's note.
 */
class ClearNoteListener implements View.OnClickListener {

	private final PlayerGeneralFragment fragment;

	ClearNoteListener(PlayerGeneralFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The note field is looked up in the fragment's view on each click rather than held by the
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		((EditText) fragment.getView().findViewById(ViewIds.note)).setText("");
	}

}
