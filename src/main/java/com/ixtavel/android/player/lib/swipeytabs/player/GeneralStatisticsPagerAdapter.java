/*
 * Supplies a ViewPager with statistics pages, one per entry in
 * GeneralStatisticsDataActivity.reportTitles, and gives the tab strip each page's title. getCount
 * and getPageTitle both read that static array, so its length sets the page count.
 */
package com.ixtavel.android.player.lib.swipeytabs.player;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixtavel.android.player.lib.activity.GeneralStatisticsDataActivity;

/**
 * Pages and titles come from GeneralStatisticsDataActivity.reportTitles; getItem handles only
 * positions 0 and 1.
 */
public class GeneralStatisticsPagerAdapter extends FragmentPagerAdapter
		implements com.astuetz.viewpagertabs.TabTitleProvider {

	/**
	 * When true, titles go through toUpperCase, which uses the default locale.
	 */
	public boolean upperCaseTitles = true;

	public GeneralStatisticsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public String getPageTitle(int position) {
		String title = "";
		// Positions outside the array yield an empty title instead of an exception.
		if (position >= 0 && position < GeneralStatisticsDataActivity.reportTitles.length)
			title = upperCaseTitles ? GeneralStatisticsDataActivity.reportTitles[position]
					.toUpperCase()
					: GeneralStatisticsDataActivity.reportTitles[position];
		return title;
	}

	@Override
	public int getCount() {
		return GeneralStatisticsDataActivity.reportTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = GeneralStatistics0Fragment.newInstance(position);
			break;
		case 1:
			fragment = GeneralStatistics1Fragment.newInstance(position);
			break;
		// Any position past 1, e.g. 2, gets a GeneralStatistics0Fragment built with that position.
		default:
			fragment = GeneralStatistics0Fragment.newInstance(position);
			break;
		}
		return fragment;
	}

}
