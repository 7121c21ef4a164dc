/*
 * Stand-in for the ad SDK's banner view: no ad service is reached here. It is a plain View that
 * layouts can inflate, and loadAd loads nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
