/*
 * Drives the statistics screen as a user who reaches it from the dashboard, with matches and
 * players written straight into the content providers first. open starts the screen from the
 * intent the statistics button produces. It then waits on both pager pages through chart, which
 * pumps the main looper until a page shows either a view in its container or its empty-state
 * subtitle. slices turns a shown view's series and renderers into label-to-value and
 * label-to-colour maps, so the tests can assert match counts and colours per category and per
 * player.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.a.b_2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.R;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.provider.Categories;
import com.ixtavel.android.player.lib.provider.Matches;
import com.ixtavel.android.player.lib.provider.Players;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GeneralStatisticsTest {

	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	/**
	 * Every insert and query helper writes or reads its fixture rows through this resolver.
	 */
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** Opens the screen as the Dashboard's statistics button does, and lets both pages load. */
	private GeneralStatisticsDataActivity open() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(ViewIds.statistics).performClick();
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		GeneralStatisticsDataActivity activity = Robolectric.buildActivity(GeneralStatisticsDataActivity.class, intent).setup().get();
		// Waiting on both containers here means each test starts once both pages have settled; the
		// returned values are discarded.
		chart(activity, ViewIds.chart00, null);
		chart(activity, ViewIds.chart01, null);
		return activity;
	}

	/**
	 * Runs the loaders' background work and the UI posts until the page shows its subtitle or a
	 * chart (holding wantedLabel, if given); returns that chart or null.
	 */
	private static b_2 chart(GeneralStatisticsDataActivity activity, int container, String wantedLabel) throws Exception {
		// The loop runs at most 500 rounds with a 10 ms sleep each, so a page that never settles
		// fails after roughly five seconds of sleeping plus the looper work.
		for (int i = 0; i < 500; i++) {
			// Runs everything queued on the main looper, so posted UI updates take effect before
			// the container is inspected.
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup layout = (ViewGroup) activity.findViewById(container);
			if (layout != null && layout.getChildCount() > 0) {
				// The last child is taken, so the newest view added to the container is the one
				// inspected.
				b_2 chart = (b_2) layout.getChildAt(layout.getChildCount() - 1);
				// With a wanted label the loop keeps polling while the shown series lacks that
				// label, so a view drawn before the label arrives is not accepted.
				if (wantedLabel == null || ((a.a.b.a_2) chart.series).labels.contains(wantedLabel)) return chart;
			} else if (layout != null && subtitle(layout).getVisibility() == View.VISIBLE) {
				return null;
			}
			Thread.sleep(10);
		}
		// The message names the container's resource entry, so a timeout shows which page never
		// settled.
		throw new AssertionError("page not loaded: " + activity.getResources().getResourceEntryName(container));
	}

	private static View subtitle(View chartContainer) {
		// The subtitle is a sibling of the chart container, so it is looked up from the
		// container's parent.
		return ((ViewGroup) chartContainer.getParent()).findViewById(ViewIds.subtitle);
	}

	/** Slice label to value, and (when colours are wanted) label to colour. */
	private static Map<String, Double> slices(b_2 chart, Map<String, Integer> colours) {
		a.a.b.a_2 series = (a.a.b.a_2) chart.series;
		List<a.a.c.b> renderers = ((a.a.c.a_2) chart.renderer).renderers;
		Map<String, Double> result = new HashMap<String, Double>();
		// labels, values and renderers are read at the same index, so the i-th renderer's colour
		// belongs to the i-th label. A repeated label keeps only its last value and colour.
		for (int i = 0; i < series.labels.size(); i++) {
			result.put(series.labels.get(i), series.values.get(i));
			// The colours map is filled in place; passing null skips it.
			if (colours != null) colours.put(series.labels.get(i), renderers.get(i).color);
		}
		return result;
	}

	private long category(int order) {
		// Categories are found by their CORDER position, so the test depends on the provider
		// already holding a category with that order. With none, moveToFirst returns false and
		// reading the empty cursor throws.
		Cursor c = resolver.query(Categories.CONTENT_URI, new String[] { "_id" }, "CORDER = ?", new String[] { "" + order }, null);
		c.moveToFirst();
		long id = c.getLong(0);
		c.close();
		return id;
	}

	private void match(Long category, Integer player1, Integer player1Internal, Integer player2Internal) {
		ContentValues values = new ContentValues();
		// A null argument leaves its column out of the insert, so the stored value then comes from
		// the provider or the table and not from this call.
		if (category != null) values.put("MCATEGORY_ID", category);
		if (player1 != null) values.put("MPLAYER1ID", player1);
		if (player1Internal != null) values.put("MPLAYER1INTERNALID", player1Internal);
		if (player2Internal != null) values.put("MPLAYER2INTERNALID", player2Internal);
		resolver.insert(Matches.CONTENT_URI, values);
	}

	@Test
	public void opensTwoReportTabsInThePager() throws Exception {
		GeneralStatisticsDataActivity activity = open();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// The adapter must expose exactly two pages, titled in upper case with the by-category and
		// by-player report strings.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(activity.getString(R.string.lib_general_statistics_report_by_category_title).toUpperCase(),
				((com.astuetz.viewpagertabs.TabTitleProvider) pager.getAdapter()).getPageTitle(0));
		assertEquals(activity.getString(R.string.lib_general_statistics_report_by_player_title).toUpperCase(),
				((com.astuetz.viewpagertabs.TabTitleProvider) pager.getAdapter()).getPageTitle(1));
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.tabs)).getChildCount());
	}

	@Test
	public void byCategoryCountsEveryMatchWithItsCategoryColour() throws Exception {
		// none is the category at order 0 and second the one at order 1. The assertions below
		// expect them labelled with defCategory0 and defCategory1.
		long none = category(0), second = category(1);
		// Two matches go in second and one in none, all with player 1 id 0, so second should count
		// 2 and none 1.
		match(second, 0, null, null);
		match(second, 0, null, null);
		match(none, 0, null, null);
		// a match whose category is deleted loses it through the schema's trigger
		ContentValues values = new ContentValues();
		values.put("CTITLE", "Gone");
		values.put("CCOLOR", Color.RED);
		Uri gone = resolver.insert(Categories.CONTENT_URI, values);
		// The match is written while its category still exists, and only then is the category row
		// deleted.
		match(ContentUris.parseId(gone), 0, null, null);
		resolver.delete(gone, null, null);

		GeneralStatisticsDataActivity activity = open();
		Map<String, Integer> colours = new HashMap<String, Integer>();
		Map<String, Double> slices = slices(chart(activity, ViewIds.chart00, null), colours);

		String secondTitle = activity.getString(com.ixtavel.android.player.lib.StringResources.defCategory1);
		String noneTitle = activity.getString(com.ixtavel.android.player.lib.StringResources.defCategory0);
		// Three slices are expected: second with 2, none with 1, and the match whose category was
		// deleted, counted under an empty label with 1.
		assertEquals(3, slices.size());
		assertEquals(2.0, slices.get(secondTitle), 0);
		assertEquals(-253440, (int) colours.get(secondTitle));
		assertEquals(1.0, slices.get(noneTitle), 0);
		assertEquals(Color.LTGRAY, (int) colours.get(noneTitle)); // black is drawn grey
		assertEquals(1.0, slices.get(""), 0);
		assertEquals(Color.LTGRAY, (int) colours.get(""));
		// With matches present, the page's empty-state subtitle stays hidden.
		assertEquals(View.GONE, subtitle(activity.findViewById(ViewIds.chart00)).getVisibility());

		// a match added while the screen shows redraws each page's one chart
		match(second, 0, null, null);
		// Polls until the reload shows the new count, 2 earlier matches plus 1 new gives 3. chart
		// itself also idles the looper on each round.
		for (int i = 0; i < 500 && slices(chart(activity, ViewIds.chart00, null), null).get(secondTitle) < 3; i++) Thread.sleep(10);
		assertEquals(3.0, slices(chart(activity, ViewIds.chart00, null), null).get(secondTitle), 0);
		// One child per container shows that the reload replaced the earlier view instead of
		// adding a second one.
		assertEquals(1, ((ViewGroup) activity.findViewById(ViewIds.chart00)).getChildCount());
		assertEquals(1, ((ViewGroup) activity.findViewById(ViewIds.chart01)).getChildCount());
	}

	@Test
	public void byPlayerCountsOwnerAppPlayerAndUnknown() throws Exception {
		ContentValues player = new ContentValues();
		player.put("PISLOCAL", true);
		player.put("PLOCALNAME", "Zoe");
		// Zoe is a local player whose id goes into the player-2 internal column of one match and
		// the player-1 internal column of another.
		int zoe = (int) ContentUris.parseId(resolver.insert(Players.CONTENT_URI, player));
		// Four matches give eight player slots. Owner id 0 fills player 1 in two of them and Zoe
		// fills two, so the remaining four are counted as unknown.
		match(null, 0, null, zoe);
		match(null, 0, null, null);
		match(null, null, null, null);
		match(null, null, zoe, null);

		GeneralStatisticsDataActivity activity = open();
		// Waits for Zoe's label, because the page may first show a view without it.
		Map<String, Double> slices = slices(chart(activity, ViewIds.chart01, "Zoe"), null);

		assertEquals(3, slices.size());
		assertEquals(2.0, slices.get(activity.getString(R.string.lib_preferences_owner_name_default)), 0);
		assertEquals(2.0, slices.get("Zoe"), 0);
		assertEquals(4.0, slices.get(activity.getString(R.string.lib_stub_for_unknown_player)), 0);
	}

	@Test
	public void withoutMatchesBothPagesShowTheSubtitle() throws Exception {
		GeneralStatisticsDataActivity activity = open();
		for (int container : new int[] { ViewIds.chart00, ViewIds.chart01 }) {
			// With no matches each page makes chart return null, meaning it settled on the
			// subtitle instead of a view.
			assertNull(chart(activity, container, null));
			assertEquals(View.VISIBLE, subtitle(activity.findViewById(container)).getVisibility());
		}
	}

	@Test
	public void closeHomeAndPreferences() throws Exception {
		GeneralStatisticsDataActivity activity = open();
		activity.findViewById(ViewIds.title_button_home).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
		// The home intent must carry FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above the
		// Dashboard are cleared.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		shadowOf(activity).clickMenuItem(GeneralStatisticsDataActivity.MENU_ITEM_PREFERENCES);
		assertEquals(EditPreferences.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.close_button).performClick();
		// The close button finishes the activity rather than starting another one.
		assertTrue(activity.isFinishing());
	}
}
