/* Stand-in for the ad SDK's interstitial: no request is ever filled, so nothing loads or shows. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Fetches nothing and never calls the listener, whereas the SDK loads an ad and reports the
	 * outcome to it.
	 */
	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
