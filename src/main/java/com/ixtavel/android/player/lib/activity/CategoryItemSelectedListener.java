package com.ixtavel.android.player.lib.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private final MatchEdit matchEdit;

	CategoryItemSelectedListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Get the Cursor
        final Object entry = parent.getItemAtPosition(position);
        // The adapter item has to be a Cursor whose columns are the category ID, the title and
        // the color, in that order.
        if (entry != null && entry instanceof Cursor) {
        	final Cursor c = (Cursor) entry;
        	final int categoryId = c.getInt(0);
            final String currentDisplayTitle = c.getString(1);
            final int color = c.getInt(2);
            final Context context = parent.getContext();
            // The MatchEdit is taken from the view's context, not from the field. Other contexts
            // are ignored.
            if (context != null && context instanceof MatchEdit) {
            	final MatchEdit matchEdit = (MatchEdit) context;
            	matchEdit.setCategory(categoryId, position, currentDisplayTitle, color);
            }
        }

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// ignore
	}

}
