// Stand-in for Google Mobile Ads' AdView (an ad service): an empty View; no ad server is reached, so every request is answered "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private AdRequest request;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(final AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	/** Lets go of the listener and the request, as a destroyed banner does. */
	public void destroy() {
		adListener = null;
		request = null;
	}

	public void loadAd(final AdRequest adRequest) {
		request = adRequest;
		if (adListener != null) {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}
}
