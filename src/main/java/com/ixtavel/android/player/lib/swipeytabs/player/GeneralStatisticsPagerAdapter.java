package com.ixtavel.android.player.lib.swipeytabs.player;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixtavel.android.player.lib.activity.GeneralStatisticsDataActivity;

/**
 * Pages and titles come from GeneralStatisticsDataActivity.pageTitles; getItem handles only
 * positions 0 and 1.
 */
public class GeneralStatisticsPagerAdapter extends FragmentPagerAdapter
		implements com.astuetz.viewpagertabs.d {

	public boolean upperCaseTitles = true;

	public GeneralStatisticsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public String a(int position) {
		String title = "";
		// An out-of-range position gives "" rather than throwing.
		if (position >= 0 && position < GeneralStatisticsDataActivity.pageTitles.length)
			title = upperCaseTitles ? GeneralStatisticsDataActivity.pageTitles[position]
					.toUpperCase()
					: GeneralStatisticsDataActivity.pageTitles[position];
		return title;
	}

	@Override
	public int getCount() {
		return GeneralStatisticsDataActivity.pageTitles.length;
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
		// Any position after 1 falls back to the first statistics page.
		default:
			fragment = GeneralStatistics0Fragment.newInstance(position);
			break;
		}
		return fragment;
	}

}
