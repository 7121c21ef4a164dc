/*
 * Rebuilds ScrollState objects from a parcel for the Parcelable machinery, and allocates typed
 * arrays of them.
 */
package com.ixtavel.android.player.lib.swipeytabs;

import android.os.Parcel;
import android.os.Parcelable;

class ScrollStateCreator implements Parcelable.Creator<ScrollState> {
	public ScrollState readScrollState(final Parcel pIn) {
		// The parcel holds a count, then an int array; readIntArray reads its own stored length
		// and throws if it differs from this count.
		final int numScrolling = pIn.readInt();
		final int[] scrolling = new int[numScrolling];
		pIn.readIntArray(scrolling);
		return new ScrollState(scrolling);
	}


	public ScrollState[] newScrollStateArray(final int size) {
		return new ScrollState[size];
	}


	@Override
	public ScrollState createFromParcel(Parcel source) {
		return readScrollState(source);
	}


	@Override
	public ScrollState[] newArray(int size) {
		return newScrollStateArray(size);
	}

}
