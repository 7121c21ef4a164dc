/*
 * Decides whether to show an ad banner by checking if a separate licence package signed with the
 * same certificate as this app is installed. If it is, the banner is hidden; otherwise an ad
 * request is loaded and the banner is made visible.
 */
package com.ixtavel.android.player.lib.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdHelper {

	public static void showAd(AdView adUnit, int color1, int color2, int color3, Context activityContext, Context appContext) {
		// A null banner is ignored, so layouts without an ad view can call this safely.
		if(adUnit != null) {
			boolean unlicensed = isUnlicensed(activityContext, appContext);
			if (unlicensed) {
	    		AdRequest adReq = new AdRequest();
	    		adUnit.loadAd(adReq);
	    		adUnit.setVisibility(View.VISIBLE);
    		} else {
    			adUnit.setVisibility(View.GONE);
    		}
		}
		
	}

	public static boolean isUnlicensed (Context activityContext, Context appContext) {
		final String licencePackage = "com.ixtavel.android.squashplayer.licence";
		PackageManager pm = activityContext.getPackageManager();
		int result = pm.checkSignatures(appContext.getPackageName(), licencePackage);
		// checkSignatures returns 0 only when the signatures match, so a missing licence package
		// or a different signer both count as unlicensed.
		boolean unlicensed = (result != 0);
		return(unlicensed);
	}
}
