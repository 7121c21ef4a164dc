/*
 * Looks up a player's local name by id and hands the result to a listener instead of to a view.
 * Cache hits call the listener straight away on the caller's thread. Misses are pushed onto a
 * stack that a single background thread drains, newest first. That thread caches each result and
 * posts the listener call to the UI thread.
 */
package com.ixtavel.android.player.lib.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.contact.ContactInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackContactLoader {
	
	/**
	 * Synchronized because the loader thread writes it while callers read it.
	 */
	Map<Integer, ContactInfo> cache = Collections.synchronizedMap(new HashMap<Integer, ContactInfo>());
	CallbackLoaderThread loader = new CallbackLoaderThread(this);
	CallbackRequestQueue queue = new CallbackRequestQueue(this);
	final int loadingTextRes = StringResources.lib_stub_for_not_yet_loaded_contact_name;
	private ContactListener callback = null;
	public Context context = null;
	
	public CallbackContactLoader(Context context, ContactListener callback) {
		// One below normal priority, so that lookups give way to UI work.
		loader.setPriority(Thread.NORM_PRIORITY - 1);
		this.context = context;
		this.callback = callback;
	}
	
	/**
	 * Column 2 is PLOCALNAME. If no row matches, the new ContactInfo is returned without these
	 * fields set and is still cached.
	 */
	final ContactInfo loadContact(Uri uri, Context context) {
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
		
	private void enqueue(int id) {
		// Drops any pending request for the same id, so each id is queued at most once and the new
		// request moves to the top.
		queue.removePending(id);
		CallbackRequest loadReq = new CallbackRequest(this, id, context, callback);
		synchronized (queue.stack) {
			queue.stack.push(loadReq);
			queue.stack.notifyAll();
		}
		
		// The thread is started on the first miss only. After stop() it is no longer NEW, so later
		// requests stay queued and are never served.
		if (loader.getState() == Thread.State.NEW)
			loader.start();
	}
	
	// should be called if this loader is no longer needed; stops the loader thread.
	public void stop() {
		loader.interrupt();
	}

	public void displayName (Integer contactId) {
		if (cache.containsKey(contactId)) {
			ContactInfo info = cache.get(contactId);
			callback.onContactLoaded(info);
		} else {
			enqueue(contactId);
		}
	}
	
}
