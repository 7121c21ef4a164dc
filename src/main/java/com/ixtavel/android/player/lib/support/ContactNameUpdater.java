/*
 * Runnable posted to the UI thread by NameLoaderThread to put a looked-up display name into its
 * TextView; a null result puts the loading placeholder text back instead.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

import com.ixtavel.android.player.lib.contact.ContactInfo;

class ContactNameUpdater implements Runnable {
    final ContactNameLoader loader;

    ContactInfo contact;
    TextView view;

    public ContactNameUpdater(ContactNameLoader loader, ContactInfo contact, TextView view) {
        this.loader = loader;
        this.contact = contact;
        this.view = view;
    }

    @Override
    public void run() {
        if (contact != null) {
            view.setText(contact.getDisplayName());
        } else {
            view.setText(loader.loadingTextId);
        }
    }
}
