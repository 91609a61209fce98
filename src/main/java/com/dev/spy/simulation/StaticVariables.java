/*
 * Shared values for the whole app: the screen size, the results screen to open, the unlock price,
 * and preference, ad and file names. It also has helpers that read the coin balance, choose the
 * next interstitial network and check the network. The static fields last as long as the process,
 * so a value set by one activity is what the next one reads.
 */
package com.dev.spy.simulation;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class StaticVariables {

	public static int screenWidth;
	public static int screenHeight;

	// which results screen TabListActivity opens, set by NewFrontPage
	public static String fragmentToCall;

	/**
	 * The balance at or above which every name is shown and the trial gate stays open.
	 */
	public static final int coinsNeededToUnlock = 100;

	public static final String SHARED_PREF_NAME = "SpySimulationPref";
	public static final String TO_SHOW_RATE_US = "toShowRateUs";
	public static final String RATED_US_PREFERENCE = "ratedUs";
	static final String NEXT_AD_TYPE = "nextAdType";

	public static final String admob_inter_first = "inter_first";
	public static final String admob_inter_TLA = "inter_TLA";

	public static final String adType_startApp = "startApp";
	public static final String adType_adMob = "adMob";
	public static final String adType_applovin = "applovin";
	public static final String adType_ogury = "ogury";
	public static final String adType_leadbolt = "leadbolt";
	static final String[] adTypes = { adType_startApp, adType_adMob, adType_applovin, adType_ogury, adType_leadbolt };

	public static final String ogury_pref = "oguryPref";
	public static final String ogury_ads_count = "oguryAdsCount";

	public static String getFileName(String packageName) {
		// For example, package com.dev.spy.simulation gives com.dev.spy.simulation.json, which is
		// kept under .important on external storage.
		return packageName + ".json";
	}

	public static int getCoinBalance(Context context, String fileAddress) {
		DetailList list = new JsonParser<DetailList>().DeSerialize(fileAddress, DetailList.class);
		// A missing or unreadable file counts as a balance of 0.
		return list == null ? 0 : list.getCoinBalance();
	}

	// the network whose interstitial TabListActivity asks for: none once ads are removed,
	// else the five networks in turn
	public static String requestInterstetialForTLA(DetailList list, Context context) {
		if (list.isAdRemoved())
			return "none";
		SharedPreferences preferenceFile = context.getSharedPreferences(SHARED_PREF_NAME, 0);
		int next = preferenceFile.getInt(NEXT_AD_TYPE, 0);
		// The counter advances before the method returns and wraps after five: a stored 4 returns
		// leadbolt and stores 0. With ads removed the counter is not touched, so the turn resumes
		// where it left off.
		preferenceFile.edit().putInt(NEXT_AD_TYPE, (next + 1) % adTypes.length).apply();
		return adTypes[next];
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network at all gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	public static void logHeap(String tag) {
		Runtime runtime = Runtime.getRuntime();
		// Used heap is total minus free memory, and both figures are truncated to whole KB.
		Log.d(tag, "heap used " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + " KB of "
				+ runtime.maxMemory() / 1024 + " KB");
	}
}
