/* Stand-in for the LeadBolt (AppTracker) ad SDK: no ad is ever ready. */
package com.apptracker.android.track;

import android.content.Context;

public class AppTracker {

	/**
	 * Always false here; the SDK answers true once the placement's ad is cached.
	 */
	public static boolean isAdReady(String placement) {
		return false;
	}

	public static void loadModule(Context context, String placement) {
	}
}
