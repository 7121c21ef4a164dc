/*
 * Fires an insert intent on the data URI that started the list activity, so the new row targets
 * the same content. If that intent carried no data, the URI passed along is null.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

class CategoryListInsertIntentClickListener
        implements View.OnClickListener {

    final CategoryListActivity activity;

    CategoryListInsertIntentClickListener(final CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(
                Intent.ACTION_INSERT, this.activity.getIntent().getData());

        this.activity.startActivity(intent);
    }
}
