/*
 * Single-button alert that shows a title and message stored in its arguments. Its close button
 * calls closeDialog through InfoCloseListener, which dismisses the fragment.
 */
package com.ixtavel.android.player.lib.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixtavel.android.player.lib.DrawableResources;
import com.ixtavel.android.player.lib.StringResources;

public class InformationDialogFragment extends DialogFragment {

	public static InformationDialogFragment newInstance(String title, String message) {
		InformationDialogFragment f = new InformationDialogFragment();
		Bundle args = new Bundle();
		args.putString("argument_message", message);
		// The title key written here must match the one read in onCreateDialog, or the title comes
		// back null.
		args.putString("argument_tite", title);
		f.setArguments(args);
		return f;
	}

	protected void closeDialog() {
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		return new AlertDialog.Builder(getActivity())
		.setIcon(DrawableResources.ic_menu_delete)
		.setTitle(getArguments().getString("argument_tite"))
		.setMessage(getArguments().getString("argument_message"))
		.setPositiveButton(StringResources.titlebar_close, new InfoCloseListener(this))
		.create();
	}

}
