/*
 * Loads every match through a CursorLoader on the Matches content URI, counts matches per category
 * and draws one chart slice per category. onActivityCreated starts loader 313, and onLoadFinished
 * passes the cursor through onCursorLoaded to loadStatistics. loadStatistics groups rows in a
 * TreeMap keyed by category title and hands it to showChart, which rebuilds the chart inside the
 * activity's chart00 container. A null or empty cursor shows the subtitle view instead.
 * onDestroyView destroys the loader, so the next view starts a new query.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import a.a.b_2;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavel.android.player.lib.LayoutIds;
import com.ixtavel.android.player.lib.StringResources;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.activity.GeneralStatisticsDataActivity;
import com.ixtavel.android.player.lib.chart.AlternativeChartFactory;
import com.ixtavel.android.player.lib.chart.ChartFactory;
import com.ixtavel.android.player.lib.chart.DefaultChartFactory;
import com.ixtavel.android.player.lib.contact.ContactAccessor;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.stats.StatsEntry;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class GeneralStatistics0Fragment extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Column order matters: loadStatistics reads columns by index, 10 for the category title and
     * 11 for its colour, so reordering or inserting entries here shifts those reads.
     */
    private static final String[] projection = new String[]{
        "_id",
        "MNOTE",
        "MPLAYER1ID",
        "MPLAYER2ID",
        "MWINNERPLAYERINDEX",
        "MPLAYED",
        "MPLAYER1SETSWON",
        "MPLAYER2SETSWON",
        "MPLAYER1INTERNALID",
        "MPLAYER2INTERNALID",
        "CTITLE",
        "CCOLOR"
    };

    private final ContactAccessor contactAccessor = ContactAccessor.getInstance();
    private a.a.b.c dataSet = new a.a.b.c();
    private a.a.c.c renderer = new a.a.c.c();
    private View rootView;
    private b_2 chartView;
    /**
     * showChart always uses index 1, the DefaultChartFactory.
     */
    private ChartFactory[] chartFactories = new ChartFactory[] { new AlternativeChartFactory(), new DefaultChartFactory() };

    private int statsType;
    private Uri contentUri;

    /**
     * Get instances of this fragment.
     * @param num The value stored in the arguments under "num"
     * @return An instance of a GeneralStatisticsFragment.
     */
    static GeneralStatistics0Fragment newInstance(int num) {
        GeneralStatistics0Fragment f = new GeneralStatistics0Fragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Prepare the loader.  Either re-connect with an existing one,
        // or start a new one.
        getLoaderManager().initLoader(313, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onCursorLoaded(Loader loader, Cursor cur) {
        loadStatistics(cur);
    }

    @Override
    public Loader onCreateLoader(int loaderID, Bundle args) {
        // The cast requires the hosting activity to be a GeneralStatisticsDataActivity; any other
        // host throws ClassCastException when the loader is created.
        statsType = ((GeneralStatisticsDataActivity) getActivity()).reportType;
        String selection = null;
        String[] selectionArgs = null;
        contentUri = Players.playerInternalUri(0);
        String orderBy = null;
        // No selection and no sort order, so the cursor holds every match row and all grouping
        // happens in memory in loadStatistics.
        return new CursorLoader(getActivity(), Matches.CONTENT_URI, projection, selection, selectionArgs, orderBy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because setSubtitleVisible looks up the subtitle in it after the load
        // finishes.
        rootView = inflater.inflate(LayoutIds.generalstatistics00_noheader, container, false);

        TextView text = (TextView)rootView.findViewById(ViewIds.title);
        text.setText(getString(StringResources.lib_general_statistics_report_by_category_long_title));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same id as initLoader, so the next onActivityCreated starts a fresh query
        // rather than reconnecting to this one.
        getLoaderManager().destroyLoader(313);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void loadStatistics(Cursor cursor) {
        // A null or empty cursor falls to the else branch, which shows the subtitle and leaves any
        // chart drawn before in place.
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {

            setSubtitleVisible(false);

            Map statsByCategory = null;
            StatsEntry statsEntry = null;
            String category = null;
            int color;

            // TreeMap keeps slices in key order. The empty key is used for uncategorised matches.
            statsByCategory = new TreeMap();
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                // Defaults for a match without both a title and a colour, which all fall into the
                // empty category.
                color = Color.LTGRAY;
                category = "";
                // A category needs both columns; a row with a title but a null colour is counted
                // under the empty key, not under its title.
                if (!cursor.isNull(10)
                && !cursor.isNull(11)) {
                    category = cursor.getString(10);
                    color = cursor.getInt(11);
                    // A stored black is drawn as light grey, the same colour as uncategorised
                    // slices.
                    if (color == Color.BLACK) color = Color.LTGRAY;
                }

                // Example: three rows titled "A" and one row with no title give {"" -> 1, "A" ->
                // 3}, with "" first in key order. The colour is overwritten by each row, so a
                // slice takes the colour of the last row in its category.
                if ((statsEntry = (StatsEntry) statsByCategory.get(category)) == null) statsEntry = new StatsEntry();
                statsEntry.color = color;
                // A null count is treated as zero, so the first row for a key sets it to 1.
                statsEntry.count = (statsEntry.count == null) ? 1: statsEntry.count + 1;
                statsByCategory.put(category, statsEntry);

                cursor.moveToNext();
            }

            showChart(statsByCategory);

        } else {
            setSubtitleVisible(true);
        }
    }

    private void showChart(Map statsByCategory) {
        Activity activity = getActivity();
        if (activity != null) {

            // Looked up on the activity, not rootView, so the chart container must be attached to
            // the activity's view hierarchy. Each call replaces the chart shown before.
            LinearLayout layout = (LinearLayout)activity.findViewById(ViewIds.chart00);
            layout.removeAllViews();
            // All three arrays are sized to the map and filled in the TreeMap's key order, so
            // index j in labels, values and colours describes the same category.
            double[] values = new double[statsByCategory.size()];
            int[] colors = new int[statsByCategory.size()];
            String[] labels = new String[statsByCategory.size()];

            Set<Map.Entry> entries = statsByCategory.entrySet();
            int j = 0;

            for (Map.Entry entry : entries) {
                labels[j] = (String)entry.getKey();
                values[j] = ((StatsEntry)entry.getValue()).count;
                colors[j] = ((StatsEntry)entry.getValue()).color;
                j++;
            }

            chartView = chartFactories[1].createChart(activity, values, colors, labels);
            layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
    }

    private void setSubtitleVisible(boolean visible) {
        TextView text = (TextView)rootView.findViewById(ViewIds.subtitle);
        if (text != null) {
            if (visible) {
                text.setVisibility(View.VISIBLE);
            } else {
                text.setVisibility(View.GONE);
            }
        }
    }

}
