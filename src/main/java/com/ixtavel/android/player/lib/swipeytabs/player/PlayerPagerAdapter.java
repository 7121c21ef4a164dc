/*
 * Builds the fragment for each page of the player screen's ViewPager, choosing among general,
 * skills, matches, statistics and media fragments by position, and gives the tab strip the titles.
 * Page count and titles both come from the static PlayerDataActivity.TAB_TITLES array, so editing
 * it changes how many pages appear.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixtavel.android.player.lib.activity.PlayerDataActivity;

/**
 * Pages are indexed 0 to 4 and titled from PlayerDataActivity.TAB_TITLES. The title array and the
 * switch in getItem have to stay in the same order.
 */
public class PlayerPagerAdapter extends FragmentPagerAdapter implements
		com.astuetz.viewpagertabs.TabTitleProvider {

	/**
	 * When true, titles are upper-cased with the default locale.
	 */
	public boolean upperCaseTitles = true;

	public PlayerPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public String getPageTitle(int position) {
		String title = "";
		// Out-of-range positions get an empty title rather than an exception.
		if (position >= 0 && position < PlayerDataActivity.TAB_TITLES.length)
			title = upperCaseTitles ? PlayerDataActivity.TAB_TITLES[position]
					.toUpperCase()
					: PlayerDataActivity.TAB_TITLES[position];
		return title;
	}

	@Override
	public int getCount() {
		return PlayerDataActivity.TAB_TITLES.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = PlayerGeneralFragment.newInstance(position);
			break;
		case 1:
			fragment = PlayerSkillsFragment
					.newInstance(position);
			break;
		case 2:
			fragment = PlayerMatchesFragment.newInstance(position);
			break;
		case 3:
			fragment = PlayerStatisticsFragment
					.newInstance(position);
			break;
		case 4:
			fragment = PlayerMediaFragment.newInstance(position);
			break;
		// Positions beyond 4, e.g. 5, fall back to a PlayerGeneralFragment carrying that position.
		default:
			fragment = PlayerGeneralFragment.newInstance(position);
			break;
		}
		return fragment;
	}

}
