/*
 * One queued contact lookup: the id to query, the context whose content resolver and UI thread are
 * used, and the listener to notify afterwards.
 */
package com.ixtavel.android.player.lib.support;

import android.content.Context;

class ContactLoadRequest {
    final AsyncContactLoader loader;

    public int contactId;
    public Context context;
    public ContactListener listener;

    public ContactLoadRequest(AsyncContactLoader loader, int contactId, 
            Context context, ContactListener listener) {
        this.loader = loader;
        this.contactId = contactId;
        this.context = context;
        this.listener = listener;
    }
}
