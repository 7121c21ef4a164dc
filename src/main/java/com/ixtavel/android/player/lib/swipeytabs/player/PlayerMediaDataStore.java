package com.ixtavel.android.player.lib.swipeytabs.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayerMediaDataStore implements Parcelable {
	ArrayList items;
	public ArrayList getItems() {
		return items;
	}
	public PlayerMediaDataStore() {
		super();
		items = new ArrayList();
	}
		
	public void addItem(MediaItem item) {
		items.add(item);
		
	}
	public boolean removeItem(MediaItem item) {
		return items.remove(item);
	}

	@Override
	public int describeContents() {
		// Returns the object's hash code rather than the usual content flags.
		return this.hashCode();
	}
	
	
	@Override
	public  void writeToParcel(Parcel out, int flags) {
		String[] allStrings= new String[items.size()];
        int i = 0;
        for (MediaItem item : (ArrayList<MediaItem>) items) {
        	allStrings[i] = item.uri.toString() + "/';!/*)a/" + item.title;
        	i++;
        }
		out.writeStringArray(allStrings);
	}
}
