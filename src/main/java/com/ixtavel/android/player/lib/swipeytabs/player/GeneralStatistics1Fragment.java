/*
 * Counts how many matches each player took part in, draws the counts as a chart, then swaps in
 * contact names as they arrive. Loader 313 queries all matches, and loadStatistics counts both
 * player slots of each row under a PlayerKey of id plus internal flag. showChart builds label,
 * value and colour arrays with random colours, draws them and calls fillContactLinks, which asks
 * the two contact loaders for names. onContactLoaded patches labels in the stored arrays and
 * redraws. Those arrays and the statsByPlayer field are shared between showChart and
 * onContactLoaded, so their indices must follow the map's iteration order.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import a.a.b_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;
import com.ixtavel.android.player.lib.support.AsyncContactLoader;
import com.ixtavel.android.player.lib.support.CallbackContactLoader;
import com.ixtavel.android.player.lib.support.ContactListener;
import com.ixtavel.android.player.lib.support.stats.PlayerKey;
import com.ixtavel.android.player.lib.support.stats.StatsEntry;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class GeneralStatistics1Fragment extends Fragment
                                     implements LoaderManager.LoaderCallbacks, ContactListener {

    /**
     * loadStatistics reads by index: 2 and 3 for the player ids, 8 and 9 for the internal ids, so
     * reordering these entries changes which columns are counted.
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
    private ChartFactory[] chartFactories = new ChartFactory[] { new AlternativeChartFactory(), new DefaultChartFactory() };
    /**
     * Used only for players that are not internal and have a positive id; this fragment is passed
     * in as its listener.
     */
    private AsyncContactLoader contactLoader;
    /**
     * Used only for internal players with a positive id; this fragment is also passed in as its
     * listener.
     */
    private CallbackContactLoader playerNameLoader;
    private SharedPreferences preferences;
    /**
     * Filled by showChart and patched by onContactLoaded; index j in each array matches the j-th
     * entry of statsByPlayer.
     */
    private double[] values = null;
    private int[] colors = null;
    private String[] labels = null;
    /**
     * The last map passed to showChart; onContactLoaded does nothing while it is null.
     */
    private Map statsByPlayer = null;

    private int statsType;
    private Uri contentUri;

    /**
     * Get instances of this fragment.
     * @param num The value stored in the arguments under "num"
     * @return An instance of a GeneralStatisticsFragment.
     */
    static GeneralStatistics1Fragment newInstance(int num) {
        GeneralStatistics1Fragment f = new GeneralStatistics1Fragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Prepare the loader. Either re-connect with an existing one,
        // or start a new one.
        getLoaderManager().initLoader(313, null, this);

        // Created after initLoader, yet showChart calls these loaders and preferences. This
        // works only while load results arrive after onActivityCreated returns.
        contactLoader = new AsyncContactLoader(getActivity(), this);
        playerNameLoader = new CallbackContactLoader(getActivity(), this);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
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
        statsType = ((GeneralStatisticsDataActivity) getActivity()).reportType;
        String selection = null;
        String[] selectionArgs = null;
        contentUri = Players.playerInternalUri(0);
        String orderBy = null;
        // No selection or sort order, so every match row is counted in memory.
        return new CursorLoader(getActivity(), Matches.CONTENT_URI, projection, selection, selectionArgs, orderBy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.generalstatistics01_noheader, container, false);

        TextView text = (TextView)rootView.findViewById(ViewIds.title);
        text.setText(getString(StringResources.lib_general_statistics_report_by_player_long_title));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getLoaderManager().destroyLoader(313);
        // onActivityCreated makes new loaders for the next view.
        contactLoader.stop();
        playerNameLoader.stop();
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
        // A null or empty cursor shows the subtitle and leaves any earlier chart in place.
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {

            setSubtitleVisible(false);

            Map statsByPlayer = null;
            StatsEntry statsEntry = null;

            // TreeMap requires PlayerKey to be comparable. A row with neither player-1 column set
            // counts as the unknown player.
            statsByPlayer = new TreeMap();
            cursor.moveToFirst();

            while(!cursor.isAfterLast()) {

                // Player-1 slot: an id in column 2 wins over an internal id in column 8; with both
                // null the key stays (-1, internal).
                Integer id = -1;
                boolean internal = true;

                if (!cursor.isNull(2)) {
                    id = cursor.getInt(2);
                    internal = false;
                } else if (!cursor.isNull(8)) {
                    id = cursor.getInt(8);
                    internal = true;
                }

                // The lookup with a new PlayerKey finds an existing entry only through PlayerKey's
                // ordering, because TreeMap compares keys rather than using identity.
                if ((statsEntry = (StatsEntry) statsByPlayer.get(new PlayerKey(id, internal))) == null) statsEntry = new StatsEntry();
                statsEntry.count = (statsEntry.count == null) ? 1: statsEntry.count + 1;
                statsEntry.internal = internal;
                statsEntry.playerId = id;
                statsByPlayer.put(new PlayerKey(id, internal), statsEntry);

                // Reset to null so the check below can tell when the second slot has neither
                // column set.
                id = null;
                internal = false;

                if (!cursor.isNull(3)) {
                    id = cursor.getInt(3);
                    internal = false;
                } else if (!cursor.isNull(9)) {
                    id = cursor.getInt(9);
                    internal = true;
                }

                // A missing second player is counted as the unknown player
                if (id == null) {
                    id = -1;
                    internal = true;
                }
                // Example: a row with column 2 = 5 and column 9 = 7 adds one to (5, false) and one
                // to (7, true). A player in both slots of a row gets two counts from it.
                if ((statsEntry = (StatsEntry) statsByPlayer.get(new PlayerKey(id, internal))) == null) statsEntry = new StatsEntry();
                statsEntry.count = (statsEntry.count == null) ? 1: statsEntry.count + 1;
                statsEntry.internal = internal;
                statsEntry.playerId = id;
                statsByPlayer.put(new PlayerKey(id, internal), statsEntry);

                cursor.moveToNext();
            }

            showChart(statsByPlayer);

        } else {
            setSubtitleVisible(true);
        }
    }

    private void showChart(Map statsByPlayer) {

        Activity activity = getActivity();
        Set<Map.Entry> entries = null;
        this.statsByPlayer = statsByPlayer;

        if (activity != null) {

            LinearLayout layout = (LinearLayout)activity.findViewById(ViewIds.chart01);

            values = new double[statsByPlayer.size()];
            colors = new int[statsByPlayer.size()];
            labels = new String[statsByPlayer.size()];

            entries = statsByPlayer.entrySet();
            int j = 0;

            Random generator = new Random();
            // Colours are random for each showChart call, so slice colours change on every load;
            // onContactLoaded reuses the stored array, so its redraws keep them.
            int randomColor = Color.argb(0xFF, generator.nextInt(256), generator.nextInt(256), generator.nextInt(256));

            for (Map.Entry entry : entries) {
                // Id 0 is labelled with the "preference_owner_name" preference or its default
                // string, whatever the internal flag; id -1 gets the unknown-player string; any
                // other id uses PlayerKey.label() until a contact name replaces it.
                if (((PlayerKey)entry.getKey()).playerId == 0) {
                    labels[j] = preferences.getString("preference_owner_name", getActivity().getResources().getString(StringResources.lib_preferences_owner_name_default));
                } else if (((PlayerKey)entry.getKey()).playerId == -1) {
                    labels[j] = getActivity().getResources().getString(StringResources.lib_stub_for_unknown_player);
                } else {
                    labels[j] = ((PlayerKey)entry.getKey()).label();
                }
                values[j] = ((StatsEntry)entry.getValue()).count;
                colors[j] = randomColor;
                randomColor = Color.argb(0xFF, generator.nextInt(256), generator.nextInt(256), generator.nextInt(256));
                j++;
            }

            layout.removeAllViews();
            chartView = chartFactories[1].createChart(activity, values, colors, labels);
            layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Runs after the first chart is drawn, so the chart shows the fallback labels until
            // contact results arrive.
            fillContactLinks(activity, statsByPlayer, values, colors, labels);

        }

    }

    private void fillContactLinks(Activity activity, Map statsByPlayer, double[] values, int[] colors, String[] labels) {

        Set<Map.Entry> entries = statsByPlayer.entrySet();

        int j = 0;
        for (Map.Entry entry : entries) {
            // Ids of 0 and -1 are never looked up, so the owner and unknown labels from showChart
            // stay.
            if (!((PlayerKey)entry.getKey()).internal && ((PlayerKey)entry.getKey()).playerId >0 ) {
                contactLoader.loadContact(((PlayerKey)entry.getKey()).playerId);
            } else if (((PlayerKey)entry.getKey()).internal && ((PlayerKey)entry.getKey()).playerId >0 ) {
                playerNameLoader.displayName(((PlayerKey)entry.getKey()).playerId);
            }
            j++;
        }

    }

    @Override
    public void onContactLoaded(ContactInfo contactInfo) {

        if (statsByPlayer != null) {

            Set<Map.Entry> entries = statsByPlayer.entrySet();
            int j = 0;

            for (Map.Entry entry : entries) {
                // An entry is relabelled only when its id matches and its internal flag equals the
                // negation of isActive(); every matching entry changes, then the whole chart is
                // rebuilt once for this callback.
                if (contactInfo.isFound() && ((PlayerKey)entry.getKey()).playerId == contactInfo.getId()
                        && ((StatsEntry)entry.getValue()).internal == !contactInfo.isActive())
                    labels[j] = contactInfo.getDisplayName();
                j++;
            }

            // Looked up in rootView, while showChart looks up the same id on the activity.
            LinearLayout layout = (LinearLayout)rootView.findViewById(ViewIds.chart01);
            layout.removeAllViews();

            chartView = chartFactories[1].createChart(getActivity(), values, colors, labels);
            layout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

    }

    private void setSubtitleVisible(boolean visible) {
        // If the layout has no subtitle view, nothing changes.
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
