/* Stand-in for the StartApp ad SDK's interstitial: it never has an ad to show. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Shows nothing here; the SDK displays a loaded interstitial.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}
}
