/*
 * Stand-in for the analytics SDK: sessions are only counted on this device, nothing is sent.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	private static int openSessions;

	private FlurryAgent() {
	}

	public static synchronized void onStartSession(Context context, String apiKey) {
		openSessions++;
	}

	public static synchronized void onEndSession(Context context) {
		if (openSessions > 0) {
			openSessions--;
		}
	}

	public static synchronized int getOpenSessions() {
		return openSessions;
	}
}
