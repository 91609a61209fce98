/*
 * Opens the system share chooser with a text that holds the app's store address, records the
 * jyotiShared flag in jyotiSharedPref, then closes. The flag is set as soon as the chooser starts,
 * whether or not anything is actually sent. ShopFragment stops offering the share row once the
 * flag is true.
 */
package com.dev.spy.simulation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// shares the app's store link and remembers that it did
public class MainActivityShareJyoti extends Activity {

	public static final String jyotiSharedPrefName = "jyotiSharedPref";
	public static final String jyotiSharedBooleanKohli = "jyotiShared";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText,
				"https://play.google.com/store/apps/details?id=" + getPackageName()));
		startActivity(Intent.createChooser(share, getString(R.string.app_name)));

		getSharedPreferences(jyotiSharedPrefName, 0).edit().putBoolean(jyotiSharedBooleanKohli, true).apply();
		finish();
	}
}
