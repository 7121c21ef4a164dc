/*
 * Shares the current match as plain text: it builds the text with AppUtils.buildMatchShareText
 * from the match ID, then opens a system chooser for ACTION_SEND targets.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.support.AppUtils;

class ShareMatchClickListener implements View.OnClickListener {

	private final MatchEdit matchEdit;

	ShareMatchClickListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onClick(View v) {
		final Intent i = new Intent(android.content.Intent.ACTION_SEND);

		i.putExtra(android.content.Intent.EXTRA_SUBJECT, matchEdit.getString(StringResources.lib_share_title));

		// The match ID is the second path segment of matchUri, e.g. a path /x/7 gives "7"; a
		// non-numeric segment throws NumberFormatException.
		final String shareText = AppUtils.buildMatchShareText(Boolean.TRUE, Boolean.TRUE,
				Integer.parseInt(matchEdit.matchUri.getPathSegments().get(1)),
				matchEdit.context, matchEdit.getContentResolver(), matchEdit.dateFormat);
		i.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
		i.setType("text/plain");
		// The chooser lets the user pick any app that accepts text/plain, with the
		// lib_share_dialog string as its title.
		matchEdit.startActivity(Intent.createChooser(i, matchEdit.getString(StringResources.lib_share_dialog)));

	}

}
