// Stand-in for Google Analytics v3's GoogleAnalytics (an analytics service): keeps its flags and trackers, and sends nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private boolean dryRun, appOptOut;
	/**
	 * Levels set on this logger are ignored and nothing is ever logged, unlike the real Logger.
	 */
	private final Logger logger = new Logger() {
		@Override
		public void setLogLevel(final LogLevel level) {
		}
	};

	public static synchronized GoogleAnalytics getInstance(final Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(final String trackingId) {
		if (!trackers.containsKey(trackingId)) {
			trackers.put(trackingId, new Tracker(trackingId));
		}
		return trackers.get(trackingId);
	}

	public void setDryRun(final boolean dryRun) {
		this.dryRun = dryRun;
	}

	public void setAppOptOut(final boolean optOut) {
		appOptOut = optOut;
	}

	public boolean getAppOptOut() {
		return appOptOut;
	}

	public Logger getLogger() {
		return logger;
	}
}
