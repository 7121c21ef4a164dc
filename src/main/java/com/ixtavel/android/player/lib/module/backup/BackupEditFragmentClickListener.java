package com.ixtavel.android.player.lib.module.backup;

import android.view.View;

/**
 * Click listener that triggers {@link BackupEditFragment#requestRestore()}.
 */
class BackupEditFragmentClickListener implements View.OnClickListener {

    final BackupEditFragment fragment;

    /**
     * Every click on a view with this listener calls requestRestore on the given fragment.
     */
    BackupEditFragmentClickListener(final BackupEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestRestore();
    }
}
