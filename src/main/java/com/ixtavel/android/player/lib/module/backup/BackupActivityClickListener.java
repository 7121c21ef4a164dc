/*
 * Forwards every click on the attached view to AppUtils.createBackupEntry with the activity given
 * at construction; which view was clicked is ignored.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.view.View;

import com.ixtavel.android.player.lib.support.AppUtils;

/**
 * Click listener for {@link BackupActivity}.
 */
class BackupActivityClickListener implements View.OnClickListener {

    final BackupActivity activity;

    BackupActivityClickListener(final BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.createBackupEntry(activity);
    }
}
