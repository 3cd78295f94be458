// Stand-in for the legacy Google AdMob CustomEventBannerListener.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
	public void onReceivedAd(View view);
}
