// Stand-in for Google Mobile Ads' AdRequest: what an ad is asked with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only test device ids; the library's request also carries keywords.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
	public static final int ERROR_CODE_NO_FILL = 3;

	private final List<String> testDevices;

	AdRequest(final List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(final String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
