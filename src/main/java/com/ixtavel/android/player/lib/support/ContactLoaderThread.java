/*
 * Worker thread for AsyncContactLoader. It waits on the shared request stack, pops the newest
 * request, queries the contact, caches the result under its id and posts delivery to the
 * requester's UI thread. It loops until interrupted, which stop() triggers.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Activity;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class ContactLoaderThread extends Thread {
    final AsyncContactLoader loader;

    ContactLoaderThread(AsyncContactLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
      try {
        do {
          synchronized (loader.queue.requests) {
            if (loader.queue.requests.size() == 0) {
              loader.queue.requests.wait();
            }
          }

          if (loader.queue.requests.size() != 0) {
              ContactLoadRequest request;
              synchronized (loader.queue.requests) {
                  request = (ContactLoadRequest) loader.queue.requests.pop();
              }

              ContactQuery query = new ContactQuery(request.contactId, null);
              ContactInfo info = loader.accessor.queryContact(request.context.getContentResolver(), query);
              // A null result is cached as well, so later loadContact calls for that id skip the
              // query.
              loader.cache.put(request.contactId, info);
              // request.context must be an Activity, since delivery is posted through
              // runOnUiThread.
              ContactDeliveryTask delivery = new ContactDeliveryTask(loader, info, request.listener);
              ((Activity) request.context).runOnUiThread(delivery);
          }
        } while (!Thread.interrupted());
      } catch (InterruptedException e) {
        // allow thread to exit
      }
    }
}
