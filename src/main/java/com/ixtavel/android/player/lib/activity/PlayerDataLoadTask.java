package com.ixtavel.android.player.lib.activity;

import android.content.ContentResolver;
import android.os.AsyncTask;

import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.support.ContactQuery;

/**
 * Loads one contact off the main thread, then hands the result to the activity on the main thread.
 */
class PlayerDataLoadTask
        extends AsyncTask<ContactQuery, Integer, ContactInfo> {

    /**
     * Activity this task belongs to.
     */
    final PlayerDataActivity activity;

    PlayerDataLoadTask(final PlayerDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first query is used; calling with no query throws an index error.
     */
    protected final ContactInfo queryContact(final ContactQuery... contactQuery) {
        final ContentResolver content = this.activity.getContentResolver();

        return this.activity.contactAccessor.queryContact(content, contactQuery[0]);
    }

    /**
     * Runs from onPostExecute, so showPlayerTitle is always called on the main thread, even when the
     * loaded contact is null.
     */
    protected final void onContactLoaded(final ContactInfo contact) {
        /*
         * Hand over the contact information to the activity.
         */

        this.activity.showPlayerTitle(contact);
    }

    @Override
    protected final ContactInfo doInBackground(final ContactQuery... contactQuery) {
        return this.queryContact(contactQuery);
    }

    @Override
    protected final void onPostExecute(final ContactInfo contact) {
        this.onContactLoaded(contact);
    }
}
