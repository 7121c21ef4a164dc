/*
 * Checks, through Robolectric, that the launcher intent resolves to Dashboard and that each
 * dashboard button starts the screen the manifest maps it to, and that menu item 1 does too.
 * ListsTest.resolved turns each started intent into the name of the activity the package manager
 * would pick.
 */
package com.ixtavel.android.player.lib.activity;

import static org.junit.Assert.assertEquals;
import static com.ixtavel.android.player.lib.activity.ListsTest.resolved;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixtavel.android.player.lib.BackgroundWork;
import com.ixtavel.android.player.lib.ViewIds;
import com.ixtavel.android.player.lib.module.backup.BackupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * JUnit runs this after every test in the class, whether it passes or fails, so
	 * BackgroundWork.settle is reached even when an assertion throws.
	 */
	@After
	public void settleBackgroundWork() throws Exception {
		BackgroundWork.settle();
	}

	@Test
	public void launcherStartsDashboardAndEachButtonItsScreen() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving through the package manager tests the manifest's launcher filter rather than
		// the Dashboard class alone.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		assertEquals(Dashboard.class.getName(), launcher.activityInfo.name);

		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, main).setup().get();
		// buttons and screens are parallel arrays: button i must start screens[i], so both need
		// the same length and order. new_match and title_button_new both lead to MatchEdit.
		int[] buttons = { ViewIds.new_match, ViewIds.title_button_new, ViewIds.all_matches, ViewIds.all_players,
				ViewIds.categories, ViewIds.preferences, ViewIds.backupNRestore, ViewIds.statistics, ViewIds.title_button_about };
		Class<?>[] screens = { MatchEdit.class, MatchEdit.class, MatchList.class, PlayerList.class,
				CategoryListActivity.class, EditPreferences.class, BackupActivity.class, GeneralStatisticsDataActivity.class, AboutActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			dashboard.findViewById(buttons[i]).performClick();
			// resolved takes the intent off the shadow's started-activity queue, so each pass of
			// the loop reads only the intent its own click produced.
			assertEquals(screens[i].getName(), resolved(dashboard));
		}
		shadowOf(dashboard).clickMenuItem(1);
		assertEquals(EditPreferences.class.getName(), resolved(dashboard));
	}
}
