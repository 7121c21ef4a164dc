/*
 * Reads contacts through the pre-Eclair Contacts.People provider. queryContact creates a
 * ContactInfo marked active and picks a lookup URI. Against that URI it then runs three queries in
 * turn: the name and id row, the phones subdirectory for a number, and the contact-methods
 * subdirectory for an e-mail. The photo URI is formed by appending "photo" to the lookup URI
 * without querying it. Each cursor is closed in a finally block before the next query starts, and
 * the phone and e-mail queries run even when no contact row was found.
 */
package com.ixtavel.android.player.lib.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Contacts;

import com.ixtavel.android.player.lib.support.ContactQuery;

public class ContactAccessorSdk3_4 extends ContactAccessor {
	public Bitmap loadPhoto(Context context, Uri uri, int size) {		
		// The null last argument passes no placeholder bitmap to loadContactPhoto.
		return Contacts.People.loadContactPhoto(context, uri, size, null);
	}

	public Uri buildContactUri(String contactId) {		
		// The id is appended as one path segment, so "42" gives People.CONTENT_URI followed by
		// "/42".
		return Uri.withAppendedPath(Contacts.People.CONTENT_URI, contactId);
	}

	public ContactInfo queryContact(ContentResolver resolver,
			ContactQuery query) {
		Uri uriQuery;
        ContactInfo result = new ContactInfo();
		
		result.setActive(true);
        // A view-based query looks the contact up by the view's contact id; otherwise the caller's
        // uri is used directly and its ids are recorded.
        if (query.getFromView()) {
			uriQuery = buildContactUri(String.valueOf(query.getViewContactId()));
			result.setView(query.getView());
		}
		else {
			uriQuery = query.uri;
			result.setPersonId(query.getContactId());
			result.setContactUri(query.uri);
		}
        // The projection order fixes the indexes read below: 0 is the display name and 1 is the
        // row id.
        Cursor cursor = resolver.query(uriQuery,
                new String[] { Contacts.People.DISPLAY_NAME, Contacts.People._ID },                 null, null, null);
		try {
			// If nothing matches, the name stays null, the id zero and found false.
			if (cursor.moveToFirst()) {
				String name = cursor.getString(0);
				int id = cursor.getInt(1);
				result.setDisplayName(name);
				result.setId(id);
				result.setFound(true);
			}
		} finally {
			cursor.close();
		}

		// the primary number comes first
		Cursor numbers = resolver.query(
				Uri.withAppendedPath(uriQuery, Contacts.People.Phones.CONTENT_DIRECTORY),
				new String[] { Contacts.People.Phones.NUMBER }, null, null,
				Contacts.People.Phones.ISPRIMARY + " DESC");

		try {
			// Only the first row is read; with no phone rows phoneNumber stays null.
			if (numbers.moveToFirst()) {
				String phone = numbers.getString(0);
				result.setPhoneNumber(phone);
			}
		} finally {
			numbers.close();
		}
        
		Uri uriPhoto = Uri.withAppendedPath(uriQuery, "photo");
		result.setPhotoUri(uriPhoto);		
		
		Cursor cursor_email;
		
		// Rows are sorted by ContactMethods.NAME ascending, and this order decides which e-mail
		// the loop below keeps.
		cursor_email = resolver.query(
				Uri.withAppendedPath(uriQuery, Contacts.People.ContactMethods.CONTENT_DIRECTORY),
				null, null, null,
				Contacts.People.ContactMethods.NAME + " ASC");
	    	    
	    try {
		    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent; the
		    // finally block still closes the cursor.
		    final int dataIndex = cursor_email.getColumnIndexOrThrow(Contacts.People.ContactMethods.DATA);
		    final int kindIndex = cursor_email.getColumnIndexOrThrow(Contacts.People.ContactMethods.KIND);
	    		    	
	    	// On an empty cursor isAfterLast is already true, so the loop body never runs and
	    	// email stays null.
	    	cursor_email.moveToFirst();
	    	// every e-mail entry overwrites the previous one, so the last one is kept
	    	while (!cursor_email.isAfterLast()) {
		    	// Rows with a null data or kind value are skipped before the kind is compared with
		    	// KIND_EMAIL.
		    	if (!cursor_email.isNull(dataIndex) 
		    	&&  !cursor_email.isNull(kindIndex)
		    	&&   cursor_email.getInt(kindIndex) == Contacts.KIND_EMAIL
		    	) {
		    		result.setEmail(cursor_email.getString(dataIndex));
		    	}
		    	cursor_email.moveToNext();
		    }
	    } finally {
	    	cursor_email.close();	    	
	    }
	    
		return result;
	}
	
	public Intent createPickIntent() {
		return new Intent(Intent.ACTION_PICK, Contacts.People.CONTENT_URI);
	}	
}
