/*
 * Starts the flow for adding a category by firing an insert intent on the fixed categories content
 * URI. This holds whatever URI the list activity itself was opened with.
 */
package com.ixtavel.android.player.lib.activity;

import android.content.Intent;
import android.view.View;

import com.ixtavel.android.player.lib.provider.Categories;

class CategoryListAddClickListener
        implements View.OnClickListener {

    final CategoryListActivity activity;

    CategoryListAddClickListener(final CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(
                Intent.ACTION_INSERT, Categories.CONTENT_URI);

        this.activity.startActivity(intent);
    }
}
