/*
 * Stack of pending NameLoadRequests shared with NameLoaderThread; the newest is popped first, and
 * removeRequestsFor drops older requests for a reused TextView.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

import java.util.Stack;

class NameRequestStack {
    final ContactNameLoader loader;

    Stack requests;

    NameRequestStack(ContactNameLoader loader) {
        this.loader = loader;
        requests = new Stack();
    }

    public void removeRequestsFor(TextView view) {
    for (int i = 0; i < requests.size(); ) {
      NameLoadRequest request = (NameLoadRequest) requests.get(i);
      if (request.view == view) {
          requests.remove(i);
      } else i++;
    }
    }

}
