package com.ixtavel.android.player.lib.bounds;

public interface Bounds {

	/**
	 * Accepts any int; the interface itself does not require min to stay at or below max.
	 */
	void setMinimum(int min);
	void setMaximum(int max);

}
