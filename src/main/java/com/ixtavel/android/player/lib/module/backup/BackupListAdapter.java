/*
 * Binds BackupItem objects to rows of the backup list layout. ArrayAdapter inflates or reuses each
 * row and fills its title with the item's toString text. getView then overwrites the title with
 * the item name, writes the formatted modified time into the subtitle, and sets a location toggle.
 * The row's child views are cached in a BackupListViewHolder kept as the row's tag.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.ViewIds;

import java.text.DateFormat;
import java.util.List;

public class BackupListAdapter extends ArrayAdapter {

    /**
     * Uses the default locale's date-and-time style and is shared by every row.
     */
    DateFormat dateFormat = DateFormat.getDateTimeInstance();

    public BackupListAdapter(Context context, List items) {
        super(context, LayoutIds.backup_fragment_list_item, ViewIds.backup_title, items);
    }

    /**
     * The toggle is made neither focusable nor clickable, so taps go to the list row. Its text
     * sits left with 24 pixels of left padding for internal items, and right with 24 pixels of
     * right padding for external ones.
     */
    private void styleToggle(boolean internal, ToggleButton toggleView) {
        toggleView.setFocusable(false);
        toggleView.setClickable(false);

        if (internal) {
            toggleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            toggleView.setPadding(24, 0, 0, 0);
        } else {
            toggleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            toggleView.setPadding(0, 0, 24, 0);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        TextView title;
        TextView subtitle;
        ToggleButton toggleView;

        // A recycled row already carries its holder, so the lookups by id run once per inflated
        // row.
        BackupListViewHolder holder = (BackupListViewHolder) row.getTag();

        if (holder != null) {
            title = holder.titleView;
            subtitle = holder.subtitleView;
            toggleView = holder.toggleView;
        } else {
            title = (TextView) row.findViewById(ViewIds.backup_title);
            subtitle = (TextView) row.findViewById(ViewIds.backup_subtitle);
            toggleView = (ToggleButton) row.findViewById(ViewIds.toggle_backup_location);
            row.setTag(new BackupListViewHolder(title, subtitle, toggleView));
        }

        BackupItem item = (BackupItem) getItem(position);
        title.setText(item.getName());
        // DateFormat.format(Object) accepts a Number and reads it as milliseconds since the epoch,
        // so the long is boxed first.
        subtitle.setText(dateFormat.format(Long.valueOf(item.getLastModified())));

        // Checked means external, so an internal item shows unchecked.
        toggleView.setChecked(!item.isInternal());
        styleToggle(item.isInternal(), toggleView);

        return row;
    }

}
