// Stand-in for Google Analytics v3's EasyTracker: knows which activity is started; sends nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
	private static EasyTracker instance;
	private Activity started;

	public static synchronized EasyTracker getInstance(final Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(final Activity activity) {
		started = activity;
	}

	public void activityStop(final Activity activity) {
		if (started == activity) {
			started = null;
		}
	}
}
