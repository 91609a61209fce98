/* Stand-in for the AppLovin ad SDK's interstitial: no ad is ever ready. */
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {

	/**
	 * Always false here, whereas the SDK reports true once an ad has been preloaded.
	 */
	public static boolean isAdReadyToDisplay(Context context) {
		return false;
	}

	public static void show(Context context) {
	}
}
