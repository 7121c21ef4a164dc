/*
 * Click listener for the information dialog's single button; it holds the fragment and forwards
 * the click to closeDialog.
 */
package com.ixtavel.android.player.lib.fragment;

import android.content.DialogInterface;

class InfoCloseListener implements DialogInterface.OnClickListener {
	final InformationDialogFragment infoDialog;

	InfoCloseListener(InformationDialogFragment fragment) {
		this.infoDialog = fragment;
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		infoDialog.closeDialog();
	}
}
