/*
 * Opens the second player of the match in a view activity, choosing the player URI by whether that
 * player is active.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Players;

class ViewSecondSideLinkClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ViewSecondSideLinkClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens when the second player is not valid.
		if (matchEdit.players.isSecondValid()) {
			// An active player with id 12 gives Players.CONTENT_URI with "/12" appended, and an
			// inactive one gives Players.playerInternalUri(12).
			final Uri targetPlayer = matchEdit.players.getSecond().isActive() ? Uri.withAppendedPath(
					Players.CONTENT_URI, String.valueOf(matchEdit.players.getSecond()
							.getId())) : Players
					.playerInternalUri(matchEdit.players.getSecond().getId());
			final Intent intent = new Intent(Intent.ACTION_VIEW, targetPlayer);
			matchEdit.startActivity(intent);
		}
	}

}
