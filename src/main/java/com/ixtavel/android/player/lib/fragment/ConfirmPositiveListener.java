/*
 * Click listener for the confirmation dialog's positive button; it holds the fragment and forwards
 * the click to onConfirmed.
 */
package com.ixtavel.android.player.lib.fragment;

import android.content.DialogInterface;

class ConfirmPositiveListener implements DialogInterface.OnClickListener {
	final ConfirmActionDialogFragment dialog;

	ConfirmPositiveListener(ConfirmActionDialogFragment dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int i) {
		dialog.onConfirmed();
	}
}
