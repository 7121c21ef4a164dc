/*
 * Robolectric tests of the About screen, the preferences screen and the rate prompt that the
 * Dashboard may show when it starts. Each test builds activities directly, clicks their views,
 * then checks the next started intent, the stored shared preferences or the latest shown dialog.
 * The rate prompt tests seed the "apprater" preferences before each Dashboard launch, because the
 * prompt is decided from the launch count and first launch time at setup.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutPreferencesTest {

	/**
	 * Waits for loaders and tasks started here so their results do not arrive on the next test's
	 * main looper.
	 */
	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	/**
	 * One day in milliseconds, used to set the first launch some days back.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * Takes the intent off the started queue, so two calls check two successive starts; store
	 * links have no component, so their data string is returned.
	 */
	private static String next(android.app.Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	@Test
	public void aboutShowsVersionAndFreeVariant() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		dashboard.findViewById(ViewIds.title_button_about).performClick();
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		// Starts About with the very intent the Dashboard's title button sent.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

		assertEquals("Version 1.0", ((android.widget.TextView) about.findViewById(ViewIds.about_version)).getText().toString());
		// no licence app is installed: the free note and its button show, the bought note not
		assertEquals(View.VISIBLE, about.findViewById(ViewIds.about_app_free).getVisibility());
		assertEquals(View.GONE, about.findViewById(ViewIds.about_app_bought).getVisibility());
		about.findViewById(ViewIds.about_app_free_button).performClick();
		// The free note's button opens the store page of the licence app.
		assertEquals("market://details?id=com.ixtavel.android.squashplayer.licence", next(about));

		about.findViewById(ViewIds.title_button_home).performClick();
		assertEquals(Dashboard.class.getName(), next(about));
		// Menu item 1 also leads home to the Dashboard.
		shadowOf(about).clickMenuItem(1);
		assertEquals(Dashboard.class.getName(), next(about));
	}

	@Test
	public void preferencesHoldTheThreeKeysWithDefaults() {
		EditPreferences p = Robolectric.buildActivity(EditPreferences.class).setup().get();
		EditTextPreference owner = (EditTextPreference) p.findPreference("preference_owner_name");
		CheckBoxPreference auto = (CheckBoxPreference) p.findPreference("preference_owner_auto_first_player");
		ListPreference length = (ListPreference) p.findPreference("preference_game_length");
		// Defaults come from the preference definitions, as the stored values are empty in a fresh
		// test.
		assertEquals("Me", owner.getText());
		assertTrue(auto.isChecked());
		assertEquals("1", length.getValue());
		assertArrayEquals(new CharSequence[] { "1", "2" }, length.getEntryValues());
		assertEquals(2, length.getEntries().length);

		// setValue persists at once, which the default shared preferences show; the owner name
		// default is stored as well.
		length.setValue("2");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p);
		assertEquals("2", prefs.getString("preference_game_length", "1"));
		assertEquals("Me", prefs.getString("preference_owner_name", null));
	}

	private SharedPreferences rater(long launches, long firstLaunch) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// commit, not apply, so the values are on disk before the Dashboard reads them in setup.
		prefs.edit().putLong("launch_count", launches).putLong("date_firstlaunch", firstLaunch).commit();
		return prefs;
	}

	/** Returns the shown rate prompt's button {@code index} (1 rate, 2 later, 3 no). */
	private View ratePromptButton(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		return content.getChildAt(index);
	}

	@Test
	public void ratePromptWaitsForTenLaunchesAndFiveDays() {
		// First launch: the count goes from 0 to 1, the first launch time is recorded and no
		// prompt shows.
		SharedPreferences prefs = rater(0, 0);
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(1, prefs.getLong("launch_count", 0));
		assertTrue(prefs.getLong("date_firstlaunch", 0) > 0);

		// Nine launches after six days is still too few.
		rater(8, System.currentTimeMillis() - 6 * DAY);
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowDialog.getLatestDialog());

		// Twenty launches but only four days is too soon.
		rater(20, System.currentTimeMillis() - 4 * DAY);
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowDialog.getLatestDialog());

		// The tenth launch after six days shows the prompt.
		rater(9, System.currentTimeMillis() - 6 * DAY);
		Robolectric.buildActivity(Dashboard.class).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateButtonOpensStorePageAndStopsPrompting() {
		SharedPreferences prefs = rater(9, System.currentTimeMillis() - 6 * DAY);
		Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
		ratePromptButton(1).performClick();
		// Rate opens the store page for this app's own package, sets the stop flag and closes the
		// prompt.
		assertEquals("market://details?id=" + d.getPackageName(), next(d));
		assertTrue(prefs.getBoolean("apprater_dontshowagain", false));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// without a store app the prompt still closes
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Clears the stop flag set above so the prompt shows again.
		rater(9, System.currentTimeMillis() - 6 * DAY).edit().putBoolean("apprater_dontshowagain", false).commit();
		Robolectric.buildActivity(Dashboard.class).setup();
		ratePromptButton(1).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void remindLaterPostponesAndNoThanksStopsPrompting() {
		SharedPreferences prefs = rater(9, System.currentTimeMillis() - 6 * DAY);
		Robolectric.buildActivity(Dashboard.class).setup();
		ratePromptButton(2).performClick();
		// Later leaves the launch count at -10 without setting the stop flag, so the prompt waits
		// for more launches.
		assertEquals(-10, prefs.getLong("launch_count", 0));
		assertFalse(prefs.getBoolean("apprater_dontshowagain", false));

		rater(9, System.currentTimeMillis() - 6 * DAY);
		Robolectric.buildActivity(Dashboard.class).setup();
		ratePromptButton(3).performClick();
		assertTrue(prefs.getBoolean("apprater_dontshowagain", false));
		// Far past both thresholds; clearing the latest dialog lets a null prove no new prompt was
		// shown.
		rater(50, 1);
		ShadowDialog.reset();
		Robolectric.buildActivity(Dashboard.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
