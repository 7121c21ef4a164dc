/*
 * Callback for loaded contacts; cache hits invoke it directly from loadContact.
 */
package com.ixtavel.android.player.lib.support;

import com.ixtavel.android.player.lib.contact.ContactInfo;

public interface ContactListener {
    void onContactLoaded(ContactInfo info);
}
