/*
 * A mediation custom-event banner that serves a bundled image instead of a network ad. Each
 * request wraps the click drawable in a new ImageView and reports it to the listener at once as a
 * received ad. The label, server parameter, size and request are not read.
 */
package com.brinolor.downhill.ads;

import android.app.Activity;
import android.widget.ImageView;

import com.brinolor.downhill.R;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class MyCustomEvent implements CustomEventBanner {

	@Override
	public void destroy() {

	}

	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter,
			AdSize adSize, MediationAdRequest mediationAdRequest, Object customEventExtra) {
		ImageView sampleImageView = new ImageView(activity);
		sampleImageView.setImageResource(R.drawable.click);
		listener.onReceivedAd(sampleImageView);

	}

}
