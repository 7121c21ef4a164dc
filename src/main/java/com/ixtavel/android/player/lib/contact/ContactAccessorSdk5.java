/*
 * Reads contacts through ContactsContract. queryContact chooses the lookup URI in the same two
 * ways as the pre-Eclair accessor and reads the name and id row. Only when that row exists does it
 * query phone numbers by contact id and set the photo URI. No e-mail is read, and loadPhoto
 * returns null for every input.
 */
package com.ixtavel.android.player.lib.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixtavel.android.player.lib.support.ContactQuery;

public class ContactAccessorSdk5 extends ContactAccessor {

	public Bitmap loadPhoto(Context context, Uri uri, int size) {
		return null;
	}

	public Uri buildContactUri(String contactId) {
		return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);		
	}

	public ContactInfo queryContact(ContentResolver resolver,
			ContactQuery query) {
		Uri uriQuery;
        
        ContactInfo result = new ContactInfo();
		
		result.setActive(true);
        if (query.getFromView()) {
			uriQuery = buildContactUri(String.valueOf(query.getViewContactId()));
			result.setView(query.getView());
		}
		else {
			uriQuery = query.uri;
			result.setPersonId(query.getContactId());
			result.setContactUri(query.uri);
		}

        
        // Column 0 is the display name and column 1 the contact id, matching the reads below.
        Cursor cursor =
                resolver.query(
                    uriQuery,
                    new String[] {
                      ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID }, null, null, null);
        try {
			if (cursor.moveToFirst()) {
				result.setFound(true);
				result.setDisplayName(cursor.getString(0));
				result.setId(cursor.getInt(1));
			}
		} finally {
			cursor.close();
		}	
		
		
		// Phone and photo lookups need the id found above, so with no match phoneNumber and
		// photoUri stay null.
		if (result.isFound()) {
			Cursor numbers =
				resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] {
						ContactsContract.CommonDataKinds.Phone.NUMBER },
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + result.getId(), null,
					ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY
							+ " DESC");
	
			try {
				if (numbers.moveToFirst()) {				
					result.setPhoneNumber(numbers.getString(0));
				}
			} finally {
				numbers.close();
			}
	        
			// The photo URI comes from the found id rather than from the lookup URI, so id 7 gives
			// Contacts.CONTENT_URI followed by "/7".
			Uri uriPhoto = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, result.getId());
			result.setPhotoUri(uriPhoto);
		}
		
		return result;
	}

	public Intent createPickIntent() {
		return new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
	}
}
