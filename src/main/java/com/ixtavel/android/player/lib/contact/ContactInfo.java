/*
 * Holds the outcome of one contact lookup: the matched row's id, the caller's person id and
 * contact URI, the view the query came from, and the display name, phone number, e-mail and photo
 * URI. found starts false and is set only when a provider row matches. active starts true. An
 * accessor fills it in one pass.
 */
package com.ixtavel.android.player.lib.contact;

import android.net.Uri;
import android.view.View;

public class ContactInfo {
    /**
     * Row id from the provider; stays 0 when no row matched.
     */
    private int id;	
	/**
	 * Set only when the query does not come from a view; otherwise stays 0.
	 */
	private int personId;
	private boolean found = false;
	private boolean active = true;
	private Uri photoUri;	
	private String displayName;
	private String phoneNumber;
	private String email;
	private Uri contactUri;
	private View view;
	
	
	
	
	
    public void setPersonId(int personId) {
		this.personId = personId;
	}
	public void setContactUri(Uri contactUri) {
		this.contactUri = contactUri;
	}
	public void setView(View view) {
		this.view = view;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public boolean isActive() {
		return active;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPhotoUri(Uri photoUri) {
		this.photoUri = photoUri;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setFound(boolean found) {
		this.found = found;
	}
	public boolean isFound() {
		return found;
	}
	public String getDisplayName() {
		return displayName;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	public int getPersonId() {
		return personId;
	}
	public int getId() {
		return id;
	}
	public Uri getContactUri() {
		return contactUri;
	}
	public Uri getPhotoUri() {
		return photoUri;
	}

}
