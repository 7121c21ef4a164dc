/*
 * One queued name lookup: the contact id to query and the TextView whose text it fills.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

class NameLoadRequest {
    final ContactNameLoader loader;

    public int contactId;
    public TextView view;

    public NameLoadRequest(ContactNameLoader loader, int contactId, TextView view) {
        this.loader = loader;
        this.contactId = contactId;
        this.view = view;
    }
}
