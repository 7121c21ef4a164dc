/*
 * Binds category rows from a cursor to list items. newView inflates the category row layout, and
 * bindView writes the title into its text view and tints the icon's background with the category
 * colour. Both column positions are looked up once in the constructor, so any cursor later bound
 * must keep the same column layout.
 */
package com.ixtavel.android.player.lib.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.ixtavel.android.player.lib.activity.CategoryListActivity;
import com.ixtavel.android.player.lib.LayoutIds;

public class CategoryListAdapter extends CursorAdapter {
	private final LayoutInflater inflater;
	private Context context;
	private CategoryListActivity activity;
	private int titleColumn;
    private int colorColumn;
	private SharedPreferences settings;
    
    Resources resources;

	public CategoryListAdapter(Context context, Cursor c) {
		// The true flag turns on auto-requery, so the adapter requeries its cursor when the
		// underlying data changes.
		super(context, c, true);
		inflater = LayoutInflater.from(context);
		this.context = context;
		// The cast needs the context to be a CategoryListActivity; any other context throws
		// ClassCastException.
		this.activity = (CategoryListActivity) this.context;
		// getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
		// cursor without CTITLE or CCOLOR fails here rather than during binding.
		titleColumn = c.getColumnIndexOrThrow("CTITLE");
        colorColumn = c.getColumnIndexOrThrow("CCOLOR");
		settings = context.getSharedPreferences("FFPlayerSettings", Context.MODE_PRIVATE);
        resources  = this.context.getResources();
	}
	
	@Override
	public void bindView(View rowView, Context context, Cursor cursor) {
		// With an empty cursor the row is left as it is.
		if (cursor.getCount() == 0)	return;

        TextView tv1 = (TextView) rowView.findViewById(android.R.id.text1);
        // A null title empties the text the recycled row last showed.
        if (!cursor.isNull(titleColumn)) {
            tv1.setText(cursor.getString(titleColumn));
        } else {
            tv1.setText("");
        }

		// Tint the first layer of the icon background with the category colour
		LayerDrawable bgDrawable = (LayerDrawable) rowView.findViewById(android.R.id.icon1).getBackground();
        Drawable categoryColorDraw = bgDrawable.getDrawable(0);
        // SRC_ATOP paints the colour only over the layer's opaque pixels, so the layer keeps its
        // shape and takes the category colour.
        categoryColorDraw.setColorFilter(cursor.getInt(colorColumn), PorterDuff.Mode.SRC_ATOP);
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the returned row to the parent itself.
        return inflater.inflate(LayoutIds.category_list_item, parent, false);
    }
}
