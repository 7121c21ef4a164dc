package com.ixtavel.android.player.lib.support;

import android.content.Context;
import android.widget.TextView;

import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.contact.ContactInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ContactNameLoader {
    
    /**
     * Raw map from contact id to ContactInfo. It is written by the loader thread and read on the UI
     * thread, so every access is synchronized.
     */
    Map cache = Collections.synchronizedMap(new HashMap()); // contains ContactInfo objects
    final ContactAccessor accessor = ContactAccessor.getInstance();
    
    NameLoaderThread loaderThread = new NameLoaderThread(this);
    NameRequestStack queue = new NameRequestStack(this);
    
    final int loadingTextId = StringResources.lib_stub_for_not_yet_loaded_contact_name;
    
    public ContactNameLoader(Context context) {
        // One below normal priority keeps contact lookups behind UI work.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
    }
    
    private void enqueueLookup(int contactId, TextView view) {
      // Only the latest request per view is kept, so a recycled view never gets an older contact's
      // name.
      queue.removeRequestsFor(view);      
      NameLoadRequest lr = new NameLoadRequest(this, contactId, view);
      synchronized (queue.requests) {
        queue.requests.push(lr);
        queue.requests.notifyAll();
      }

      // The thread is started lazily on the first lookup and cannot be restarted after stop.
      if (loaderThread.getState() == Thread.State.NEW)
        loaderThread.start();
    }
    
    // should be called if this loader is no longer needed; stops the loader thread.
    public void stop() {
      loaderThread.interrupt();
    }
    
    public void setContactName(Integer contactId, TextView view) {
        
        if (cache.containsKey(contactId)) {
            ContactInfo info = (ContactInfo) cache.get(contactId);
            view.setText(info.getDisplayName());
        } else {
            enqueueLookup(contactId, view);
            // The placeholder text shows until the loader thread delivers the name.
            view.setText(loadingTextId);
        }
    }
    

  
}
