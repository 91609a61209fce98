/*
 * Entry screen with five rows, each of which opens TabListActivity on one results screen. Before
 * the list is built, it stores the screen size in StaticVariables. If it was reached with the TLA
 * extra, it records that rate-us may be offered. It then applies the trial gate, which can replace
 * this screen with EkGhantaOver.
 */
package com.dev.spy.simulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

public class NewFrontPage extends Activity {

	final String hiddenFolder = ".important";
	/**
	 * One hour in milliseconds: 3,600,000.
	 */
	final long trialTime = 3600 * 1000;
	/**
	 * Same order as the frontPageOptions rows; a tap on row i hands fragments[i] to
	 * TabListActivity through StaticVariables.fragmentToCall.
	 */
	String[] fragments = { "profileVisitor", "profileByYou", "secretAdmirer", "probability", "shop" };
	int[] images = { R.drawable.ic_visitor, R.drawable.ic_by_you, R.drawable.ic_admirer,
			R.drawable.ic_probability, R.drawable.ic_shop };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		StaticVariables.screenWidth = metrics.widthPixels;
		StaticVariables.screenHeight = metrics.heightPixels;

		if (getIntent().getBooleanExtra("TLA", false)) {
			getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0).edit()
					.putBoolean(StaticVariables.TO_SHOW_RATE_US, true).apply();
		}

		// trial gate: the first hour after the data file is made is free
		if (!getIntent().getBooleanExtra("ekGhantaActivity", false)) {
			String fileAddress = Environment.getExternalStorageDirectory().getPath() + "/" + hiddenFolder
					+ "/" + StaticVariables.getFileName(getPackageName());
			DetailList data = new JsonParser<DetailList>().DeSerialize(fileAddress, DetailList.class);
			// With no data file yet, data is null and the gate stays open. For example, a file
			// made two hours ago with 0 coins redirects, while one holding 100 coins never does.
			if (data != null && System.currentTimeMillis() - data.getInstallDate() > trialTime
					&& data.getCoinBalance() < StaticVariables.coinsNeededToUnlock) {
				startActivity(new Intent(this, EkGhantaOver.class));
				// finish and return so that this screen neither stays on the back stack nor goes
				// on to build its list.
				finish();
				return;
			}
		}

		FrontPageAdapter adapter = new FrontPageAdapter(this,
				getResources().getStringArray(R.array.frontPageOptions), images);
		// Five rows, matching the length of both fragments and images.
		adapter.setItemCount(5);

		ListView list = new ListView(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				StaticVariables.fragmentToCall = fragments[position];
				startActivity(new Intent(NewFrontPage.this, TabListActivity.class));
				finish();
			}
		});
		setContentView(list);
	}
}
