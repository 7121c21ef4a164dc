/*
 * Holds a list of MediaItem objects (uri and title) and carries it through a Parcel. writeToParcel
 * joins each item into one string, the uri text followed by SEPARATOR and the title, and writes
 * them all as a string array. CREATOR splits each string at the first SEPARATOR and rebuilds the
 * items in the same order.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayerMediaDataStore implements Parcelable {

	private static final String SEPARATOR = "/';!/*)a/";

	/** Reads back the uri and title of each item, as writeToParcel writes them. */
	public static final Parcelable.Creator<PlayerMediaDataStore> CREATOR = new Parcelable.Creator<PlayerMediaDataStore>() {
		@Override
		public PlayerMediaDataStore createFromParcel(Parcel in) {
			PlayerMediaDataStore store = new PlayerMediaDataStore();
			for (String entry : in.createStringArray()) {
				// The split is at the first occurrence, so a title may itself contain the
				// separator; a null title is written as the text null and read back as that text.
				int split = entry.indexOf(SEPARATOR);
				store.addItem(new MediaItem(Uri.parse(entry.substring(0, split)), entry.substring(split + SEPARATOR.length())));
			}
			return store;
		}

		@Override
		public PlayerMediaDataStore[] newArray(int size) {
			return new PlayerMediaDataStore[size];
		}
	};

	/**
	 * getItems returns this list itself, so callers that change it change the store.
	 */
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
	/**
	 * Removes the first element equal to item and returns whether one was found.
	 */
	public boolean removeItem(MediaItem item) {
		return items.remove(item);
	}

	@Override
	public int describeContents() {
		// Only strings are written, so no special contents such as file descriptors.
		return 0;
	}
	
	
	@Override
	public  void writeToParcel(Parcel out, int flags) {
		String[] allStrings= new String[items.size()];
        int i = 0;
        for (MediaItem item : (ArrayList<MediaItem>) items) {
        	allStrings[i] = item.uri.toString() + SEPARATOR + item.title;
        	i++;
        }
		out.writeStringArray(allStrings);
	}
}
