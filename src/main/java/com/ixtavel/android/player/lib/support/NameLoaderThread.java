package com.ixtavel.android.player.lib.support;

import android.app.Activity;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class NameLoaderThread extends Thread {
    final ContactNameLoader loader;

    NameLoaderThread(ContactNameLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
      try {
        do {
          // The size check happens under the lock that enqueueLookup notifies with, so no wakeup
          // is missed.
          synchronized (loader.queue.requests) {
            if (loader.queue.requests.size() == 0) {
              loader.queue.requests.wait();
            }
          }

          if (loader.queue.requests.size() != 0) {
              NameLoadRequest request;
              synchronized (loader.queue.requests) {
                  request = (NameLoadRequest) loader.queue.requests.pop();
              }

              ContactQuery query = new ContactQuery(request.contactId, request.view);
              // The view's context must be an Activity, both for the resolver and for
              // runOnUiThread.
              ContactInfo info = loader.accessor.queryContact(((Activity) request.view.getContext()).getContentResolver(), query);
              // Null results are cached too, so a missing contact is not queried again.
              loader.cache.put(request.contactId, info);
              // only update the view if it still shows the requested contact
              if (((Integer) (request.view.getTag())).equals(request.contactId)) {
                  ContactNameUpdater nameUpdater = new ContactNameUpdater(loader, info, request.view);
                  ((Activity) request.view.getContext()).runOnUiThread(nameUpdater);
              }
          }
        } while (!Thread.interrupted());
      } catch (InterruptedException e) {
        // allow thread to exit
      }
    }
}
