package com.ixtavel.android.player.lib.module.backup;

import android.view.View;

/**
 * Click listener for discard button.
 */
class BackupEditDiscardListener implements View.OnClickListener {

    final BackupEditActivity activity;

    /**
     * The discard click sets saveOnPause to false before finish, so code run while finishing sees
     * it.
     */
    BackupEditDiscardListener(final BackupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveOnPause = false;
        activity.finish();
    }
}
