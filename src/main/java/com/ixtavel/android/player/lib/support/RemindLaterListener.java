/*
 * Click handler for the remind-later button: it lowers the saved launch count and closes the
 * dialog, leaving the first-launch date unchanged.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class RemindLaterListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    private final Dialog dialog;

    RemindLaterListener(SharedPreferences.Editor editor,
            SharedPreferences preferences, Dialog dialog) {
        this.editor = editor;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            // Reads the committed count; example: 10 becomes -10, so 20 more launches reach the
            // threshold of 10 again, and by then the five-day wait has already passed.
            long launch_count = preferences.getLong("launch_count", 0);
            // Push the prompt back by 20 launches
            launch_count -= 20;
            editor.putLong("launch_count", launch_count);
            editor.commit();
        }
        dialog.dismiss();
    }
}
