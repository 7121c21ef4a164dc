/*
 * Lists backup files found in the app's internal files folder and, when external storage is
 * readable, in the app's external files folder. Both go into one flat list, with internal entries
 * first. The list is built when the activity is created and rebuilt on each later resume, so files
 * added or removed while another screen was on top show up. A tap turns the chosen item into an
 * edit intent through AppUtils.
 */
package com.ixtavel.android.player.lib.module.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.support.AppUtils;
import com.ixtavel.android.player.lib.support.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BackupListFragment extends SherlockListFragment {

    private BackupListAdapter adapter;
    /**
     * The adapter is built on the first list. Later loads fill a new list, whose items are then
     * copied into the adapter.
     */
    private List items;
    /**
     * Set in onActivityCreated so that the onResume which follows it skips a second scan. Every
     * onResume clears it again.
     */
    private boolean freshlyCreated = false;

    private void loadBackups() {
        // The internal folder is scanned first, so its entries come before external ones.
        scanDirectory(FileUtil.createFolder(getActivity().getFilesDir()), true);
        if (FileUtil.isExternalStorageReadable()) {
            scanDirectory(FileUtil.getAppFilesDir(getActivity().getPackageName()), false);
        }
    }

    private void scanDirectory(File folder, boolean isInternal) {
        // File.list returns null when the folder is missing or unreadable, and that case is
        // treated as an empty folder.
        String[] files = folder.list();
        files = (files == null ? new String[]{} : files);

        for (String file : files) {
            File f = new File(folder, file);
            // Only regular files become entries; subfolders are skipped and never descended into.
            if (f.isFile()) {
                BackupItem item = new BackupItem();
                item.setInternal(isInternal);
                item.setName(file);
                item.setLastModified(f.lastModified());
                items.add(item);
            }
        }
    }

    private void enlargeEmptyText() {
        // Only a TextView empty view is resized, to 20 density-independent pixels.
        View v = getListView().getEmptyView();
        if (v != null && v instanceof TextView) {
            TextView textView = (TextView) v;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        freshlyCreated = true;

        setEmptyText(getString(StringResources.empty_list));

        enlargeEmptyText();

        setHasOptionsMenu(true);

        // The list must exist before loadBackups, which appends to it.
        items = new ArrayList();
        loadBackups();

        adapter = new BackupListAdapter(getActivity(), items);
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Rows' children can't take focus, so a tap on a row reaches onListItemClick.
        getListView().setItemsCanFocus(false);

        setListAdapter(adapter);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The position indexes the adapter, which holds the items in the same order as the last
        // load.
        BackupItem backupItem = (BackupItem) adapter.getItem(position);
        Intent editBackupEntryIntent = AppUtils.createBackupEditIntent(getActivity(), backupItem);

        Intent parentIntent = getActivity().getIntent();
        String parentAction = parentIntent.getAction();

        // When opened to pick or get content, the click sets the result intent and closes the
        // activity; otherwise the edit screen is started.
        if (Intent.ACTION_PICK.equals(parentAction) || Intent.ACTION_GET_CONTENT.equals(parentAction)) {
            getActivity().setResult(Activity.RESULT_OK, editBackupEntryIntent);
            getActivity().finish();
        } else {
            startActivity(editBackupEntryIntent);
        }

        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onResume() {

        // On later resumes both folders are rescanned. The adapter is cleared, refilled one item
        // at a time, and notified so the list redraws.
        if (!freshlyCreated) {
            items = new ArrayList();
            loadBackups();

            if (adapter != null) {
                adapter.clear();
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    BackupItem item = (BackupItem) iterator.next();
                    adapter.add(item);
                }

                adapter.notifyDataSetChanged();
            }
        }

        freshlyCreated = false;

        super.onResume();
    }

}
