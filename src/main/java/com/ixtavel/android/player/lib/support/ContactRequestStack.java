/*
 * Stack of pending ContactLoadRequests shared with ContactLoaderThread, which pops from the top so
 * the newest request is served first.
 */
package com.ixtavel.android.player.lib.support;

import java.util.Stack;

class ContactRequestStack {
    final AsyncContactLoader loader;

    Stack requests;

    ContactRequestStack(AsyncContactLoader loader) {
        this.loader = loader;
        requests = new Stack();
    }

    public void removeRequestsFor(int contactId) {
    // i advances only when nothing was removed, because removal shifts the next request into slot
    // i.
    for (int i = 0; i < requests.size(); ) {
      ContactLoadRequest request = (ContactLoadRequest) requests.get(i);
      if (request.contactId == contactId) {
          requests.remove(i);
      } else i++;
    }
    }

}
