package com.ixtavel.android.player.lib.bounds;

public interface Bounds {

	/**
	 * Called with a confirmation dialog's return code when the dialog is confirmed or refused.
	 */
	void onConfirmed(int returnCode);
	void onRefused(int returnCode);

}
