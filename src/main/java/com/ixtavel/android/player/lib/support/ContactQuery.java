package com.ixtavel.android.player.lib.support;

import android.net.Uri;
import android.view.View;

/**
 * OO representation of a query request to build a ContactInfo data 
 * structure. It is created either from an id and a view (from-view-flag set),
 * or from a Uri and a contact id (from-view-flag not set).
 */
public class ContactQuery {
    public ContactQuery() {}
    /**
     * The first argument is stored as viewContactId, the contact the view shows, so contactId
     * stays 0 in this form.
     */
    public ContactQuery(int contactId, View view) {
        viewContactId = contactId;
        this.view = view;
        setFromView(true);
    }
    /**
     * This form sets contactId and leaves viewContactId and view unset.
     */
    public ContactQuery(Uri uri, int id) {
        this.uri = uri;
        this.contactId = id;
        setFromView(false);
    }
    private int contactId;
    public Uri uri;
    public int getContactId() {
        return contactId;
    }
    private int viewContactId;
    private View view;
    private Boolean fromView = false;
    public void setFromView(Boolean fromView) {
        this.fromView = fromView;
    }
    public int getViewContactId() {
        return viewContactId;
    }
    public View getView() {
        return view;
    }
    public Boolean getFromView() {
        return fromView;
    }
}
