/*
 * Yes/no alert dialog whose icon, title, message and return code are stored in the fragment
 * arguments, so they survive the fragment being recreated. Positive clicks reach onConfirmed and
 * negative clicks reach onCancelled through the two listener classes. Each passes the return code
 * to the host activity's Bounds methods, which lets one activity tell several dialogs apart.
 */
package com.ixtavel.android.player.lib.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.bounds.Bounds;

public class ConfirmActionDialogFragment extends DialogFragment {

	public static ConfirmActionDialogFragment newInstance(int icon, String title, String message, int retCode) {
		ConfirmActionDialogFragment f = new ConfirmActionDialogFragment();
		Bundle args = new Bundle();
		args.putInt("argument_icon_resource_id", icon);
		args.putString("argument_confirmation_message", message);
		args.putString("argument_title", title);
		args.putInt("argument_instance", retCode);
		f.setArguments(args);
		return f;
	}

	public int getIconResourceId() {
		return getArguments().getInt("argument_icon_resource_id");
	}
	
	public int getReturnCode() {
		return getArguments().getInt("argument_instance");
	}

	/**
	 * Confirmation maps to onConfirmed with the return code. If the activity is gone or does not
	 * implement Bounds, the click does nothing.
	 */
	protected void onConfirmed() {
		if (getActivity() != null && getActivity() instanceof Bounds){
			Bounds host = (Bounds) getActivity();
			host.onConfirmed(getReturnCode());
		}
	}
	
	/**
	 * Cancellation maps to onRefused with the same code, so the host decides whether a refusal
	 * needs any handling.
	 */
	protected void onCancelled() {
		if (getActivity() != null && getActivity() instanceof Bounds){
			Bounds host = (Bounds) getActivity();
			host.onRefused(getReturnCode());
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		 return new AlertDialog.Builder(getActivity())
	                .setIcon(getIconResourceId())
	                .setTitle(getArguments().getString("argument_title"))
	                .setMessage(getArguments().getString("argument_confirmation_message"))
	                .setPositiveButton(StringResources.affirmative, new ConfirmPositiveListener(this))
	                .setNegativeButton(StringResources.negative, new ConfirmNegativeListener(this))
	                .create();
	}

}
