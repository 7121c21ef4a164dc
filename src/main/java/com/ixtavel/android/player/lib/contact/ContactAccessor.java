/*
 * Picks one concrete accessor on first use and caches it in a static field: below Eclair it loads
 * ContactAccessorSdk3_4, otherwise ContactAccessorSdk5, by class name through reflection. Later
 * calls return the cached instance. Subclasses supply photo loading, contact URI building, contact
 * queries and a pick intent.
 */
package com.ixtavel.android.player.lib.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.ixtavel.android.player.lib.support.ContactQuery;

public abstract class ContactAccessor {

	private static ContactAccessor instance;

	public static ContactAccessor getInstance() {
		if (instance == null) {
			String className;
			// Build.VERSION.SDK is a string, so it is parsed to an int before comparing with the
			// Eclair level.
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR) {
				className = "com.ixtavel.android.player.lib.contact.ContactAccessorSdk3_4";
			} else {
				className = "com.ixtavel.android.player.lib.contact.ContactAccessorSdk5";
			}

			try {
				Class<? extends ContactAccessor> clazz = Class.forName(className)
						.asSubclass(ContactAccessor.class);
				instance = clazz.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		return instance;
	}

	public abstract Bitmap loadPhoto(Context context, Uri uri, int size);

	public abstract Uri buildContactUri(String contactId);

	public abstract ContactInfo queryContact(ContentResolver resolver,
			ContactQuery query);

	public abstract Intent createPickIntent();
}
