package com.ixtavel.android.player.lib.swipeytabs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved scroll positions, written as a count followed by the int array so that
 * ScrollStateCreator can read them back in the same order.
 */
class ScrollState implements Parcelable {

	public static final Parcelable.Creator<ScrollState> CREATOR = new ScrollStateCreator();

	final int[] scrolling;

	ScrollState(int[] scrolling) {
		this.scrolling = scrolling;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(scrolling.length);
		out.writeIntArray(scrolling);
	}
}
