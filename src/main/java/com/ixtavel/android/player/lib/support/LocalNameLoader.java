package com.ixtavel.android.player.lib.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.contact.ContactInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the names of local players (the app's own player rows) on one background thread and shows
 * a placeholder text until the name is cached.
 */
public class LocalNameLoader {
	
	Map<Integer, ContactInfo> cache = Collections.synchronizedMap(new HashMap<Integer, ContactInfo>());
	LoaderThread loader = new LoaderThread(this);
	RequestQueue queue = new RequestQueue(this);
	final int loadingTextRes = StringResources.lib_stub_for_not_yet_loaded_contact_name;
	
	public LocalNameLoader(Context context) {
		loader.setPriority(Thread.NORM_PRIORITY - 1);
	}
	
	ContactInfo loadContact(Uri uri, Context context) {
		ContactInfo contact = new ContactInfo();
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { "_id", "PPLAYERID",
						"PLOCALNAME", "PISLOCAL" }, null,
				null, null);
		try {
			if (cursor.moveToFirst()) {
				contact.setActive(false);
				contact.setDisplayName(cursor.getString(2));
				contact.setId(cursor.getInt(0));
				contact.setFound(true);
			}
		} finally {
			cursor.close();
		}
		return contact;
	}
		
	/**
	 * A view only ever waits for its latest request, so an older pending request for the same view
	 * is dropped first.
	 */
	private void enqueue(int id, TextView view) {
		queue.removePending(view);
		LoadRequest loadReq = new LoadRequest(this, id, view);
		synchronized (queue.stack) {
			queue.stack.push(loadReq);
			queue.stack.notifyAll();
		}
		
		// The loader thread is started lazily on the first request and only once.
		if (loader.getState() == Thread.State.NEW)
			loader.start();
	}
	
	// should be called if this loader is no longer needed; stops the loader thread.
	public void stop() {
		loader.interrupt();
	}

	/**
	 * Cached names are set at once; otherwise the placeholder is shown until the loader thread
	 * posts the name.
	 */
	public void displayName (Integer contactId, TextView view) {
		if (cache.containsKey(contactId)) {
			ContactInfo info = cache.get(contactId);
			view.setText(info.getDisplayName());
		} else {
			enqueue(contactId, view);
			view.setText(loadingTextRes);
			
		}
	}
	
}
