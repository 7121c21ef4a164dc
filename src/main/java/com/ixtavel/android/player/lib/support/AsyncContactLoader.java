package com.ixtavel.android.player.lib.support;

import android.content.Context;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.contact.ContactInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronously load Android contact data.
 * To use, call loadContact(Integer). The resulting Contact Information will be 
 * delivered as a {@link ContactInfo} object to the 
 * given {@link ContactListener}.
 */
public class AsyncContactLoader {
    
    Map cache = Collections.synchronizedMap(new HashMap()); // contains ContactInfo objects
    final ContactAccessor accessor = ContactAccessor.getInstance();
    
    ContactLoaderThread loaderThread = new ContactLoaderThread(this);
    ContactRequestStack queue = new ContactRequestStack(this);
    
    final int loadingTextId = StringResources.lib_stub_for_not_yet_loaded_contact_name;
    
    private ContactListener listener = null;
    public Context context = null;
    
    /**
     * Setup a new AsyncContactLoader.
     */
    public AsyncContactLoader(Context context, ContactListener listener) {
        // One below normal priority keeps contact lookups behind UI work.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        this.context = context;
        this.listener = listener;
    }
    
    private void enqueueLookup(int contactId) {
      // Drops earlier queued requests for this id so that it is queried only once.
      queue.removeRequestsFor(contactId);
      ContactLoadRequest lr = new ContactLoadRequest(this, contactId, context, listener);
      synchronized (queue.requests) {
        queue.requests.push(lr);
        queue.requests.notifyAll();
      }

      if (loaderThread.getState() == Thread.State.NEW)
        loaderThread.start();
    }
    
    // should be called if this loader is no longer needed; stops the loader thread.
    public void stop() {
      loaderThread.interrupt();
    }
    
    /**
     * Asynchronously load the contact data for one Android contact.
     */
    public void loadContact(Integer contactId) {
        
        // Cache hits are delivered synchronously on the caller's thread; misses are delivered
        // later on the UI thread.
        if (cache.containsKey(contactId)) {
            ContactInfo info = (ContactInfo) cache.get(contactId);
            listener.onContactLoaded(info);    
        } else {
            enqueueLookup(contactId);            
        }
    }  
}
