package com.ixtavel.android.player.lib.module.backup;

import android.view.View;

/**
 * Click listener for confirm button.
 */
class BackupEditConfirmListener implements View.OnClickListener {

    final BackupEditActivity activity;

    /**
     * The confirm click sets saveOnPause to true before finish, so code run while finishing sees it.
     */
    BackupEditConfirmListener(final BackupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveOnPause = true;
        activity.finish();
    }
}
