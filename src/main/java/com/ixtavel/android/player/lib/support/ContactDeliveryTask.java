/*
 * Runnable posted to the UI thread by ContactLoaderThread to hand one loaded ContactInfo to its
 * listener; a null result is dropped and the listener is not called.
 */
package com.ixtavel.android.player.lib.support;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class ContactDeliveryTask implements Runnable {
    final AsyncContactLoader loader;

    ContactInfo contact;
    ContactListener listener;

    public ContactDeliveryTask(AsyncContactLoader loader, ContactInfo contact, 
            ContactListener listener) {
        this.loader = loader;
        this.contact = contact;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (contact != null) {
            listener.onContactLoaded(contact);
        }
    }
}
