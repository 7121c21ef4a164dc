/*
 * Click listener for the confirmation dialog's negative button; it holds the fragment and forwards
 * the click to onCancelled.
 */
package com.ixtavel.android.player.lib.fragment;

import android.content.DialogInterface;

class ConfirmNegativeListener implements DialogInterface.OnClickListener {
	final ConfirmActionDialogFragment dialog;

	ConfirmNegativeListener(ConfirmActionDialogFragment dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		dialog.onCancelled();
	}
}
