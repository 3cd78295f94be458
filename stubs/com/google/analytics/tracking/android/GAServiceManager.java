// Stand-in for Google Analytics v3's GAServiceManager: the dispatch period is kept; nothing is dispatched.
package com.google.analytics.tracking.android;

public class GAServiceManager {
	private static final GAServiceManager instance = new GAServiceManager();
	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(final int dispatchPeriodInSeconds) {
		dispatchPeriod = dispatchPeriodInSeconds;
	}
}
