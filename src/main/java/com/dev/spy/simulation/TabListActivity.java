/*
 * Builds a generated list of contact names with hour-style times, plus a separate five-name list,
 * saves it as JSON on external storage, shows one of several fragments over it, and places ads.
 * onCreate lays out a coin and game strip. When more than 20 contact names are found, it starts
 * WaitSpinner1: mode 1 when no saved file exists (getFirstList and secretAdmirerList, then
 * serialize), mode 2 when one does (deserialize, then updateListAndSave). Otherwise it returns to
 * NewFrontPage. The shared field inputList holds the current list, which onResume reloads from the
 * file for the coin balance and ad-removal checks. StaticVariables.fragmentToCall, set outside
 * this class, decides which fragment WaitSpinner1 shows and whether interstitial objects are
 * created.
 */
package com.dev.spy.simulation;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.apptracker.android.track.AppTracker;
import com.games.threeinone.MainActivityGames;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import io.presage.Presage;
import io.presage.utils.IADHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TabListActivity extends FragmentActivity implements TimeFragment.TabElementClickedListener, AlertDialogCustomView.AlertInterface {

	private static final String TAG = "TabListActivity";	
	/**
	 * When non-null, dispatchTouchEvent hands every event straight to this view until the view
	 * returns false, then clears it so normal dispatch resumes.
	 */
	private View mTouchTarget;
	private String[] tabs = { "Timeline", "Probability" };
	DetailList inputList;
	TextView coinBal;
	/**
	 * Number of rows requested so far; moreTimeClicked and moreProbabilityClicked raise it in
	 * steps of 5, capped at totalCount.
	 */
	int itemCount = 5;
	int totalCount = 0;
	/**
	 * getFirstList starts with this percentage of all contact names as its row count, before
	 * capping at 20 and rounding up to a multiple of 5.
	 */
	final double uniquePercentage = 10.0;
	/**
	 * onCreate needs strictly more names than this, so at least 21, before it builds or updates
	 * anything.
	 */
	final int minContactsRequired = 20;
	final int maximumContactsToshowFirstTime = 20;
	/**
	 * Preference file that holds the one-time "profileFirstTime" and "admirerFirstTime" flags read
	 * in WaitSpinner1.
	 */
	static String sharedPrefFileName = "MainSharedFile";
	SharedPreferences mainSharedPref;
	SharedPreferences.Editor editor;
	int LRMargin;
	int TBMargin;
	int iconSize;
	LinearLayout topStrip;
	CustomDialog progressDialog;
	ArrayList<String> commonNames = new ArrayList<String>();
	private StartAppAd startAppAd = null;
	InterstitialAd mInterstitialAd = null;
	int numAds;
	int iconCounter;
	String elementTag;
	ListAdapter adapter;
	View emptyStub;
	/**
	 * These strings serve both as values compared with StaticVariables.fragmentToCall and as
	 * FragmentManager tags, so later code can tell the current fragment's type from getTag.
	 */
	String profileVisitor = "profileVisitor";
	String profileByYou = "profileByYou";
	String secretAdmirer = "secretAdmirer";
	String shopFrag = "shop";
	String probability="probability";
	/**
	 * Currently shown fragment; it stays null until WaitSpinner1 finishes, which is why onResume
	 * and WaitSpinner check it or wrap the access in try blocks.
	 */
	Fragment fragment = null;
	TextView more;
	boolean firstTimeLaunchDone  = false;
	/**
	 * Per-name call-log hit counts, parallel by index to the commonList passed to
	 * secretAdmirerList.
	 */
	int[] callLogNameCount = null;
	/**
	 * Cursor shared by secretAdmirerList and jyotiCallLogFunction; each one queries into it and
	 * closes it after reading.
	 */
	Cursor c;
	
	AdView mAdView;
	
	/**
	 * Path of the serialized DetailList; whether this file exists decides between mode 1 and mode
	 * 2 in onCreate.
	 */
	String  fileAddress;
	 final String hiddenFolder = ".important";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		//creating directory
		File folder = new File(Environment.getExternalStorageDirectory().getPath()+ "/" + hiddenFolder);
		// mkdirs returns false when the folder already exists; the result is ignored, and the
		// folder only has to exist before the first Serialize writes into it.
		folder.mkdirs();
		String fileName = StaticVariables.getFileName(getPackageName());
		fileAddress = Environment.getExternalStorageDirectory().getPath()
				+ "/" + hiddenFolder + "/" + fileName;

		mainSharedPref = getSharedPreferences(sharedPrefFileName,Context.MODE_APPEND);
		editor = mainSharedPref.edit();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		// Stored globally because all sizing below, and the dialogs built in the spinners and info
		// dialogs, read these static dimensions.
		StaticVariables.screenWidth = displaymetrics.widthPixels;
		StaticVariables.screenHeight = displaymetrics.heightPixels;


		setContentView(R.layout.activity_main_tab);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																	// nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status
																// bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}

		// Example on a 720 px wide screen: iconSize = 60, and both margins = 14 (720 / 50 = 14.4,
		// truncated).
		iconSize = (int) (StaticVariables.screenWidth / 12.0);
		LRMargin = (int) (StaticVariables.screenWidth / 50.0);
		TBMargin = (int) (StaticVariables.screenWidth / 50.0);

		// Each strip half is half the screen wide and 1.5 icons plus two margins tall; at 720 px
		// that is 360 × 118.
		LinearLayout.LayoutParams topStripParams = new LinearLayout.LayoutParams(
				(int) (StaticVariables.screenWidth / 2.0),
				(int) (iconSize * 1.5 + TBMargin * 2.0));
		LinearLayout coin_bg = new LinearLayout(this);
		coin_bg.setBackgroundColor(getResources().getColor(R.color.fragment_title_bg_color));
		coin_bg.setPadding(15, 0, 15, 0);
		coin_bg.setLayoutParams(topStripParams);

		LinearLayout.LayoutParams topStripParams1 = new LinearLayout.LayoutParams(
				(int) (StaticVariables.screenWidth / 2.0),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Pushes the balance text down by about half the strip height; at 720 px: 45 + 14 − 14.4 =
		// 44.6, truncated to 44.
		topStripParams1.topMargin = (int) (iconSize * 0.75 + TBMargin - StaticVariables.screenWidth / 50.0f);
		coinBal = new TextView(this);
		coinBal.setGravity(Gravity.CENTER_HORIZONTAL);
		coinBal.setTextColor(getResources().getColor(R.color.fragment_title_text_color));
		coinBal.setTextSize(TypedValue.COMPLEX_UNIT_PX, StaticVariables.screenWidth / 22.0f);
		coinBal.setLayoutParams(topStripParams1);
		coin_bg.addView(coinBal);


		LinearLayout.LayoutParams topStripParams2 = new LinearLayout.LayoutParams(
				(int) (StaticVariables.screenWidth / 2.0),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout game_bg = new LinearLayout(this);
		game_bg.setBackgroundColor(getResources().getColor(R.color.fragment_title_bg_color));
		game_bg.setPadding(15, 0, 15, 0);
		game_bg.setLayoutParams(topStripParams2);

		LinearLayout.LayoutParams topStripParams3 = new LinearLayout.LayoutParams(
				(int) (iconSize * 1.5), (int) (iconSize * 1.5));
		topStripParams3.topMargin = TBMargin;
		topStripParams3.bottomMargin = TBMargin;
		// The image is 1.5 × width/12 = width/8 wide, so subtracting half of it from the
		// quarter-width point centres it in its half; at 720 px: 180 − 45 = 135.
		topStripParams3.leftMargin = (int) (StaticVariables.screenWidth * 0.25 - StaticVariables.screenWidth * 0.125 / 2.0);

		ImageView game = new ImageView(this);		
		game.setImageResource(R.drawable.game);
		game.setLayoutParams(topStripParams3);
		
		// The whole right half of the strip opens the game, not only the icon.
		game_bg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				callGameNormally();
				
			}
		});
		
		game_bg.addView(game);

		topStrip = (LinearLayout) findViewById(R.id.topStrip);
		topStrip.addView(coin_bg);
	
		topStrip.addView(game_bg);
		
		mAdView = (AdView) findViewById(R.id.adViewTimeFrag);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("48D4EB6FF93EC0D96EC03537E5677332")
				.addTestDevice("2E7C6CBA97692B12A8B3C77BBDDCDAB6")
				.addTestDevice("260997C887644C967709FCC83EEFA32C")
				.addTestDevice("1F60016A301CF1E3C8C3E117F0CCA2EF").build();
		mAdView.loadAd(adRequest);
		
		// Interstitial objects are created only when the requested screen is not the shop;
		// otherwise startAppAd and mInterstitialAd stay null, and the null checks in onResume,
		// onPause and the request methods cover that case.
		if(StaticVariables.fragmentToCall != shopFrag)
		{
			 startAppAd = new StartAppAd(this);
			 mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(StaticVariables.admob_inter_TLA);
			// Showing inside onAdLoaded means every successful load started by
			// requestNewInterstitial is displayed at once.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					mInterstitialAd.show();
				}

				@Override
				public void onAdClosed() {
					
					
				}
			});
		}
		
		// Mode 1 builds and saves a fresh list; mode 2 reloads and ages the saved one. Both
		// branches need more than minContactsRequired names and otherwise return to the front page
		// with the "TLA" extra.
		if (!new File(fileAddress).exists()) {
			
			ArrayList<String> detailList = getContactsOnWhatsapp();
			if (detailList.size() > minContactsRequired) {
				new WaitSpinner1(1).execute();				
			} else {
				Toast.makeText(getApplicationContext(),
						"Not enough contacts for our algorithm", Toast.LENGTH_SHORT)
						.show();
				Intent i = new Intent(getApplicationContext(),
						NewFrontPage.class);
				i.putExtra("TLA", true);
				finish();
				startActivity(i);
			}
		} else {
			ArrayList<String> detailList = getContactsOnWhatsapp();
			if (detailList.size() > minContactsRequired) {
				new WaitSpinner1(2).execute();
			} else {
				Toast.makeText(getApplicationContext(),
						"Not enough contacts for our algorithm", Toast.LENGTH_SHORT)
						.show();
				Intent i = new Intent(getApplicationContext(),
						NewFrontPage.class);
				i.putExtra("TLA", true);
				finish();
				startActivity(i);
			}

		}

	}

	/**
	 * Fills inputList's admirer list with five names. With a non-empty commonList, the most-called
	 * common name goes first and the least-called goes last, with random distinct names between
	 * them, topped up from all contacts when commonList has fewer than five. With a null or empty
	 * list, it takes five random distinct contacts. inputList is created through getFirstList only
	 * if it is still null.
	 */
	public void secretAdmirerList(ArrayList<String> commonList) {

	
		if (commonList != null && commonList.size() != 0) {
			Uri allCalls = Uri.parse("content://call_log/calls");

			c =  getContentResolver().query(allCalls,null,null,null,null);

			List<String> callLogNames = new ArrayList<String>();
			if (c != null) {
				while (c.moveToNext()) {
					Integer
							.parseInt(c.getString(c
									.getColumnIndex(android.provider.CallLog.Calls.TYPE)));

					callLogNames.add(c.getString(c
							.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME)));
				}
				c.close();
			}
			
			// Counts exact string matches against each row's cached name. Example: commonList [A,
			// B] and log names [A, A, null, B] give counts [2, 1]; a null name matches nothing
			// because equals(null) is false.
			callLogNameCount = new int[commonList.size()];

			for (int i = 0; i < commonList.size(); i++) {
				for (int j = 0; j < callLogNames.size(); j++) {
					if (commonList.get(i).equals(callLogNames.get(j))) {
						callLogNameCount[i] = callLogNameCount[i] + 1;
					}
				}
			}

			// The maximum search starts at index 0 and moves only on a strictly greater count, so
			// ties keep the earliest index; the minimum search starts at the last index and moves
			// only on a strictly smaller count, so ties keep the latest. Example: counts [2, 0, 2,
			// 0] give max index 0 and min index 3.
			int maxVal = callLogNameCount[0];
			int maxValCounter = 0;
			int minVal = callLogNameCount[commonList.size() - 1];
			int minValCounter = commonList.size() - 1;
			for (int i = 0; i < callLogNameCount.length; i++) {
				if (callLogNameCount[i] > maxVal) {
					maxVal = callLogNameCount[i];
					maxValCounter = i;
				}
			}
			for (int i = 0; i < callLogNameCount.length; i++) {
				if (minVal > callLogNameCount[i]) {
					minVal = callLogNameCount[i];
					minValCounter = i;
				}
			}

			ArrayList<String> admirerList = new ArrayList<String>();
			/*
			 * five names: the most and the least called common contacts plus
			 * random common contacts, topped up from all contacts when the
			 * common list is too short
			 */
			if (commonList.size() >= 5) {
				// nextInt(10000) % size always lands in 0..size−1; each pick is retried until it
				// is neither already chosen nor the least-called name, which is kept for the last
				// slot.
				Random r = new Random();
				admirerList.add(commonList.get(maxValCounter));
			
				for (int i = 1; i < 4; i++) {
					boolean done = true;
					while (done) {
						int j = r.nextInt(10000) % commonList.size();
						if (admirerList.contains(commonList.get(j)) == false
								&& !commonList.get(j).equals(
										commonList.get(minValCounter))) {
							admirerList.add(commonList.get(j));
							done = false;
						}
					}
				}
				
				admirerList.add(commonList.get(minValCounter));
			} else {
				// minusVal is the number of slots kept for the max and min names. When both
				// indices coincide (for example a one-name list), only the min name is reserved
				// and the max is not added separately.
				int minusVal = 2;
				if (minValCounter == maxValCounter) {
					minusVal = 1;
				}
				Random r = new Random();
				if (minusVal == 2) {
					admirerList.add(commonList.get(maxValCounter));
				}

				// Example: size 3, max index 0, min index 2: the max name is added, then 3 − 2 = 1
				// random name, which can only be index 1.
				for (int i = 0; i < commonList.size() - minusVal; i++) {
					boolean done = true;
					while (done) {
						int j = r.nextInt(10000) % commonList.size();
						if (admirerList.contains(commonList.get(j)) == false
								&& !commonList.get(j).equals(
										commonList.get(minValCounter))) {
						
							admirerList.add(commonList.get(j));
							done = false;
						}
					}
				}
				// The remaining 5 − size slots come from all contacts, again skipping chosen names
				// and the least-called name; continuing the example, 2 names are drawn, then the
				// min name makes five.
				int diff = 5 - commonList.size();
				ArrayList<String> detailList = getContactsOnWhatsapp();
				for (int i = 0; i < diff; i++) {
					boolean done = true;

					while (done) {
						int j = r.nextInt(10000) % detailList.size();

						if (admirerList.contains(detailList.get(j)) == false
								&& !detailList.get(j).equals(
										commonList.get(minValCounter))) {
							admirerList.add(detailList.get(j));
							done = false;
						}
					}
				}
				admirerList.add(commonList.get(minValCounter));
			}

			// In WaitSpinner1 mode 1, inputList is already built before this call, so this branch
			// only runs when secretAdmirerList is called first.
			if (inputList == null) {
				ArrayList<String> detailList = getContactsOnWhatsapp();
				inputList = getFirstList(detailList, commonList);
				inputList.setLastUpdate(System.currentTimeMillis());
				inputList.setInstallDate(System.currentTimeMillis());
			
			}
			inputList.setAdmirerList(admirerList);
		

		}
		else
		{
			
			// No common names: five distinct random picks from the freshly shuffled contact list.
			ArrayList<String> detailList = getContactsOnWhatsapp();
			ArrayList<String> admirerList = new ArrayList<String>();
			 
			Random r = new Random();
			for (int i = 0; i < 5; i++) {
				boolean done = true;
				while (done) {
					int j = r.nextInt(10000) % detailList.size();
					if (admirerList.contains(detailList.get(j)) == false) {
						admirerList.add(detailList.get(j));
						done = false;
					}
				}
			}
			
			if (inputList == null) 
			{
				 inputList = getFirstList(detailList, commonList);
				inputList.setLastUpdate(System.currentTimeMillis());
				inputList.setInstallDate(System.currentTimeMillis());

			}
			inputList.setAdmirerList(admirerList);
			
		}
		
		

	}

	/**
	 * Reads .jpg file names from the profile pictures folder on external storage, treats the part
	 * before ".jpg" as a phone number, and returns the matching contact display name. When the
	 * lookup cursor is null or finds no row, it returns that raw file-name part instead.
	 */
	public ArrayList<String> profilesVisitedByMe() {
		ArrayList<String> names = new ArrayList<String>();

		List<File> fileNames = new ArrayList<File>();
		File f = new File(
				Environment.getExternalStorageDirectory().getPath() + "/"
						+ "WhatsApp" + "/" + "Profile Pictures");
		if (f.isDirectory()) {

			for (File fl : f.listFiles()) {
				if (!fl.getAbsolutePath().contains("nomedia")
						&& fl.getAbsolutePath().contains(".jpg")) {
					fileNames.add(fl);
				}
			}
		}

		int size = fileNames.size();
		int i;
		
		for (i = 0; i < size; i++) {
			// split takes a regular expression, so the "." in ".jpg" matches any character; for
			// "12345.jpg" element 0 is "12345".
			String[] phoneNum = fileNames.get(i).getName().split(".jpg");
			Uri uri;
			// Base names containing "-" are skipped entirely, so they add neither a looked-up name
			// nor the raw text.
			if (!phoneNum[0].contains("-")) {
				uri = Uri
						.withAppendedPath(
								PhoneLookup.CONTENT_FILTER_URI,
								Uri.encode(phoneNum[0]));
				Cursor cursor = getContentResolver().query(uri,
						new String[] { PhoneLookup.DISPLAY_NAME }, null, null,
						null);
				if (cursor == null) {
					names.add(fileNames.get(i).getName().split(".jpg")[0]);
				} else {

					if (cursor.moveToFirst()) {
						names.add(cursor.getString(cursor
								.getColumnIndex(PhoneLookup.DISPLAY_NAME)));
					} else {
						names.add(fileNames.get(i).getName().split(".jpg")[0]);
					}
					cursor.close();
				}
			}

		}
		
		
		

		return names;
	}

	/**
	 * Returns the contact names that also appear among the resolved profile-picture names or the
	 * call-log cached names, in the shuffled contact order. It returns null when both sources are
	 * empty, which getFirstList and secretAdmirerList treat like an empty list.
	 */
	public ArrayList<String> jyotiCallLogFunction() {
		ArrayList<String> commonList = null;

		Uri allCalls = Uri.parse("content://call_log/calls");

		c =  getContentResolver().query(allCalls,null,null,null,null);
		List<String> callLogNames = new ArrayList<String>();
		List<String> rawNames = profilesVisitedByMe();
		if (rawNames != null && rawNames.size() > 0)
			callLogNames.addAll(rawNames);
		if (c != null) {
			while (c.moveToNext()) {
				Integer
						.parseInt(c
								.getString(c
										.getColumnIndex(android.provider.CallLog.Calls.TYPE)));
				
				callLogNames.add(c.getString(c
						.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME)));
				

			}
			c.close();
		}
		if (callLogNames.size() > 0) {

			// The set removes repeats and makes each retainAll lookup constant time; a null cached
			// name in the set does no harm because the contact list never holds null.
			Set<String> uniqueLogNames = new HashSet<String>(callLogNames); //to remove the repetition

			commonList = getContactsOnWhatsapp();

			commonList.retainAll(uniqueLogNames); // keeps only the common ones

		}
		

		return commonList;

	}

	@Override
	public void onBackPressed() {
		// Cleared so a later onOKPressed cannot open the store page for a rate-us dialog that is
		// no longer relevant.
		infoDialogForRateUs = false;
		Intent i = new Intent(getApplicationContext(), NewFrontPage.class);
		i.putExtra("TLA", true);
		startActivity(i);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();

		// The immersive flags are set again on every resume, as they are after each spinner and
		// dialog callback, so the bars stay hidden after other screens return.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																	// nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status
																// bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		if (startAppAd != null)
			startAppAd.onResume();
		if (mAdView != null)
			mAdView.resume();
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		StaticVariables.screenWidth = displaymetrics.widthPixels;
		StaticVariables.screenHeight = displaymetrics.heightPixels;

	
		try
		{
			// Reloads the saved list on every resume; any failure is swallowed, so a missing or
			// unreadable file leaves inputList as it was, which is null before WaitSpinner1 has
			// finished on a first run.
			DetailList savedList = new JsonParser<DetailList>().DeSerialize(fileAddress,
					DetailList.class);
			if (savedList != null)
				inputList = savedList;
		}catch(Exception e)
		{
			
		}
		
		if (inputList != null) {
			SharedPreferences preferenceFile = getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0);
			
			int coinBalance = StaticVariables.getCoinBalance(TabListActivity.this, fileAddress);
			coinBal.setText(getResources().getString(R.string.coin_bal) + "  "
					+ coinBalance);
			// Below the unlock threshold, tapping the balance opens the shop, but
			// onTabElementClicked swaps fragments only when one is already shown.
			if(coinBalance<StaticVariables.coinsNeededToUnlock)
			{
				coinBal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						onTabElementClicked("Shop", 4);						
					}
				});
			}
			
			// The try block absorbs a fragment with a null tag or a failed cast, so updating the
			// shop's balance text can never abort onResume.
			try {
				if(fragment!=null && fragment.getTag().equals(shopFrag))
				{
					((ShopFragment)fragment).coinBal.setText(getResources().getString(R.string.coin_bal) + "  "
							+ coinBalance);
				}
				
			} catch (Exception e) {				
			}
			
			int daysComparison = 1;
			try{
				if(fragment.getTag().equals("blockMe")){
					((BlockedMe)fragment).setTextFunction(coinBalance, daysComparison);
				}
			}
			catch (Exception e) {
			}
			
			// Shown once: the preference defaults to true, so the first resume at or above the
			// threshold writes false and then shows the purchase dialog.
			if(coinBalance >= StaticVariables.coinsNeededToUnlock )
			{
				String FIRSTTIME_SHARED_PREFFERENCE = "FIRST_TIME_AFTER_PURCHASE";
				if(preferenceFile.getBoolean(FIRSTTIME_SHARED_PREFFERENCE, true))
				{
					preferenceFile.edit().putBoolean(FIRSTTIME_SHARED_PREFFERENCE, false).apply();
					forDeleteContactsActivity  = true;
					showInfoDialog(R.string.purchaseAlertMsg , R.string.purchaseAlertTitle);
				}
			}
		} else {
			coinBal.setText(getResources().getString(R.string.coin_bal) + "  "
					+ 0);
			
			try {
				if(fragment!=null && fragment.getTag().equals(shopFrag))
				{
					((ShopFragment)fragment).coinBal.setText(getResources().getString(R.string.coin_bal) + "  "
							+ 0);
				}
				
			} catch (Exception e) {				
			}
			
		}
		
		// With ads removed, the banner is hidden, paused and made non-interactive on every resume,
		// because onResume above has just resumed it.
		if (inputList != null) {
			if (inputList.isAdRemoved() == true) {
				mAdView.setVisibility(View.INVISIBLE);
				mAdView.pause();
				mAdView.setEnabled(false);
				mAdView.setClickable(false);

			}
		}
		
		StaticVariables.logHeap("+++ NFP ++");//Log the Available heap size	
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the resume calls in onResume so the banner and the other ad SDK stop work
		// while the activity is hidden.
		if (mAdView != null)
			mAdView.pause();
		
		if (startAppAd != null)
			startAppAd.onPause();

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		boolean handled = false;
		// if we have a target to send the event to
		if (mTouchTarget != null) {
			// the target keeps receiving events until it stops handling them
			handled = mTouchTarget.onTouchEvent(ev);
			if (!handled) {
				mTouchTarget = null;
			}
		} else {
			// do the usual event handling
			handled = super.dispatchTouchEvent(ev);
		}
		return handled;
	}

	// refresh the stored screen dimensions
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		StaticVariables.screenWidth = displaymetrics.widthPixels;
		StaticVariables.screenHeight = displaymetrics.heightPixels;

	}

	

	// function to get the names of the WhatsApp contacts, falling back to all
	// contacts, in random order
	private ArrayList<String> getContactsOnWhatsapp() {

		// Three fallbacks: raw contacts of the account type given in the query; if that cursor is
		// null or empty, all raw contacts; if that cursor is still null, Contacts display names.
		// Null names are dropped, and the list is shuffled with a nanoTime seed, so each call
		// returns a different order and the first rows taken by getFirstList change between runs.
		Cursor c = getContentResolver().query(
				RawContacts.CONTENT_URI,
				new String[] { RawContacts.DISPLAY_NAME_PRIMARY },
				RawContacts.ACCOUNT_TYPE + "= ?",
				new String[] { "com.whatsapp" }, null);
		if (c == null || c.getCount() == 0) {
			if (c != null)
				c.close();
			c = getContentResolver().query(RawContacts.CONTENT_URI,
					new String[] { RawContacts.DISPLAY_NAME_PRIMARY }, null,
					null, null);
			Log.i("------ c==NULL  ---- 11111", "------ c==NULL  ---- 11111");
		}

		int contactNameColumn=0;
		if (c != null) {
			Log.i("****------ c !!!!!= NULL  ---- ***",
					"****------ c !!! == NULL  ----****** ");
			contactNameColumn = c.getColumnIndex(RawContacts.DISPLAY_NAME_PRIMARY);
		}
		
		if (c == null) {
			c = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
					new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null,
					null);
			contactNameColumn = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
			Log.i("------ c==NULL  ---- 2222222 ", "------ c==NULL  ---- 22222");
		}

		

		ArrayList<String> myWhatsappContacts = new ArrayList<String>();

		String contactName;
		while (c.moveToNext()) {
			contactName = c.getString(contactNameColumn);	
			if (contactName != null)
				myWhatsappContacts.add(contactName);
		}
		c.close();

		long seed = System.nanoTime();
		Collections.shuffle(myWhatsappContacts, new Random(seed));
		return myWhatsappContacts;
	}

	
	// getFirstList considering detailList, random contacts from common names
	// and NON random contacts from common names plus "it was posted X hours
	// ago" timings
	private DetailList getFirstList(ArrayList<String> detailList,
			ArrayList<String> commonList) {
		// Row count = 10% of names, capped at 20, rounded up to a multiple of 5. Examples: 47
		// names give 4, rounded to 5; 150 give 15; 300 give 30, capped to 20.
		ArrayList<Detail> localList = new ArrayList<Detail>();
		ArrayList<Integer> positionsToShow = new ArrayList<Integer>();
		int count = 0;
		int t1 = 3;
		int t2 = 192;
		int t3 = 192;
		int t4 = 360;
		count = (int) ((uniquePercentage * detailList.size()) / 100);
		count = Math.min(count, maximumContactsToshowFirstTime);

		int temp = count % 5;
		if (temp != 0)
			count = count + 5 - temp;

		// Row i takes name i of the shuffled list, index i and time i from generateUnSortedTimes.
		int[] time = generateUnSortedTimes(count, t1, t2, t3, t4);
		int i = 0;
		for (i = 0; i < count; i++) {
			Detail detail = new Detail(detailList.get(i), i, time[i]);
			localList.add(detail);
		}

		int j, x;
		Random r;
		int commonSize;
		if (commonList != null) {
			// add username of commonList to localList

			if (commonList.size() > 0) {
				 r = new Random();
				 commonSize = commonList.size();

				// Slots 3, 4, 9 and 14, where they exist, are marked to show and receive the
				// common names in order. Example: count 10 and commonList [A, B, C] mark [3, 4, 9]
				// and set slot 3 = A, slot 4 = B, slot 9 = C, leaving i = 3.
				int array[] = { 3, 4, 9, 14 };
				int array2[] = { 8 };
			
				for (i = 0; i < array.length; i++) {
					if (array[i] >= localList.size())
						break;
					positionsToShow.add(array[i]);

				}
				i = 0;
				j = 0;
				while (i < commonSize && i < array.length) {

					if (array[i] >= localList.size())
						break;
					localList.get(array[i]).setName(commonList.get(i));
					i++;
				}

				// Slot 8 is filled only while an unused common name is left. With a 1 in 4 chance
				// it repeats one already placed (r.nextInt(i), and i ≥ 1 here since slot 3 always
				// exists), otherwise it takes the next one. Position 8 is appended last, so
				// positionsToShow is not sorted.
				while (i < commonSize && j < array2.length) {

					if (array2[j] >= localList.size())
						break;
					x = r.nextInt(1000) % 4;
					if (x == 0) {
						localList.get(array2[j]).setName(
								commonList.get(r.nextInt(i)));
						positionsToShow.add(array2[j]);
					} else {
						localList.get(array2[j]).setName(commonList.get(i));
						positionsToShow.add(array2[j]);
						i++;
					}
					j++;
				}

				

				
				// When there are fewer common names than count/5 + 1, the last row is overwritten
				// with the first common name; with count 10, req is 3, so a two-name commonList
				// triggers it for row 9.
				int req = ((count / 5) + 1);
				int  diff = req - commonSize;
				if (diff > 0) {
					localList.get(localList.size() - 1).setName(commonList.get(0));
				}

			} else 
			{
				commonListIsNull(localList,count,positionsToShow);
				
				
			}

		} else {
			commonListIsNull(localList,count,positionsToShow);
		}

		DetailList finalList = new DetailList();
		finalList.setDetailList(localList);
		finalList.setPositionsToShow(positionsToShow);

		return finalList;

	}
	
	public void commonListIsNull(ArrayList<Detail> localList, int count, ArrayList<Integer> positionsToShow){
		int  array [] = {3,4, 9 ,14};
		Random r;
		r = new Random();
		
		// The same fixed slots are marked; for row counts other than 25, 30 and 35, including
		// every count getFirstList produces (5 to 20), nothing else is changed.
		for (int i = 0; i < array.length; i++) {
			if (array[i] >= localList.size())
				break;
			positionsToShow.add(array[i]);

		}

		/*
		 * No common list data
		 */
		if (count == 25) {

			int i = r.nextInt(5);
			localList.get(24).setName(localList.get(array [i]).getName());

		} else if (count == 30) {

			int i = r.nextInt(6);
			localList.get(29).setName(localList.get(array [i]).getName());
			positionsToShow.add(29);
		} else if (count == 35) {
			int i = r.nextInt(6);
			
			localList.get(29).setName(localList.get(array [i]).getName());
			int j = (i+2)%(array.length); 
			localList.get(34).setName(localList.get(array[j]).getName());

			positionsToShow.add(29);
			positionsToShow.add(34);

		}	
		
	}

	// The first three times come from fixed ranges (1-5, 30-53, 10-20);
	// every other time is picked with equal chance from t1..t2 or t3..t4

	public int[] generateUnSortedTimes(int length, int t1, int t2, int t3,
			int t4) {
		// Requires length ≥ 3. With getFirstList's values, nextInt(190) + 3 gives 3..192 and
		// nextInt(169) + 192 gives 192..360, so the two ranges meet at 192.
		int times[] = new int[length];
		Random r = new Random();
		int one = r.nextInt(5) + 1;
		int two = r.nextInt(24) + 30;
		int three = r.nextInt(11) + 10;
		times[0] = one;
		times[1] = two;
		times[2] = three;

		Random generator = new Random();
		for (int i = 3; i < length; i++) {
			int alpha = generator.nextInt(1000) % 2;
			if (alpha == 0) {
				times[i] = generator.nextInt(t2 - t1 + 1) + t1;
			} else {
				times[i] = generator.nextInt(t4 - t3 + 1) + t3;
			}
		}

		return times;
	}

	
	/**
	 * Changes nothing unless the coin balance reaches the unlock threshold; then it adds the
	 * elapsed whole hours to every row's time, and after more than six hours it also puts new rows
	 * in front. Each changed list is serialized to fileAddress.
	 */
	private DetailList updateListAndSave(DetailList oldList,
			ArrayList<String> detailList) {
		int coinBalance = StaticVariables.getCoinBalance(TabListActivity.this, fileAddress);
		if (coinBalance >= StaticVariables.coinsNeededToUnlock) {
			long newTime = System.currentTimeMillis();
			long oldTime = oldList.getLastUpdate();
			// Example: 20 hours since the last update add 20 to every time, since the milliseconds
			// are integer-divided by 3,600,000.
			if (newTime - oldTime > (6 * 3600 * 1000)) // 6hrs has passed so
														// update
			{
				DetailList listToReturn;
				for (Detail dt : oldList.getDetailList()) {
					dt.setTime((int) (dt.getTime() + (newTime - oldTime)
							/ (3600 * 1000)));
				}
				oldList.setLastUpdate(System.currentTimeMillis());
				ArrayList<String> commonList = jyotiCallLogFunction();
				Random r = new Random();

				// val counts whole 6-hour periods: 20 h gives 3, so 2 or 3 new rows; 0–2 periods
				// give 1, 6–8 give 3 or 4, and val 13 gives (int)(0.2 × 10) + 3 = 5.
				int val = (int) ((newTime - oldTime) / (6 * 3600 * 1000));
				int numToAdd;
				if (val <= 2) {
					numToAdd = 1;
				} else if (val <= 5) {
					numToAdd = r.nextInt(1000) % 2 + 2;
				} else if (val <= 8) {
					numToAdd = r.nextInt(1000) % 2 + 3;
				} else {
					numToAdd = ((int) (0.2 * (val - 3))) + 3;
				}
				ArrayList<Detail> localList = new ArrayList<Detail>();
				Detail detail;
				
				// This branch needs more than 6 h, so t2 ≥ 6 and the nextInt bound t2 − 5 is at
				// least 1; new times fall in 6..t2.
				int t2 = (int) ((newTime - oldTime) / (3600 * 1000));
				for (int i = 0; i < numToAdd; i++) {
					int x = r.nextInt(1000) % 3;
					int y;
					int time = r.nextInt(t2 - 6 + 1) + 6;
					// About one time in three the name comes from the common list when it has
					// entries; otherwise it comes from all contacts, and repeats are allowed.
					if (x == 1 || x == 2 || commonList == null || commonList.isEmpty()) {
				

						y = r.nextInt(detailList.size());
				
						// New rows get indices 0..numToAdd−1 and come before the old rows, which
						// keep their own indices.
						detail = new Detail(detailList.get(y), i, time);
						localList.add(detail);

					} else {

						y = r.nextInt(commonList.size());
				

						detail = new Detail(commonList.get(y), i, time);
						localList.add(detail);
					}
				}

				for (Detail dt : oldList.getDetailList()) {
					localList.add(dt);
				}

				// Every other field is copied from the old list, so only the rows and the update
				// time differ in what is saved.
				listToReturn = new DetailList();
				listToReturn.setAdmirerList(oldList.getAdmirerList());
				listToReturn.setAdRemoved(oldList.isAdRemoved());
				listToReturn.setBlockDate(oldList.getBlockDate());
				listToReturn.setBlockMsg(oldList.getBlockMsg());
				listToReturn.setCoinBalance(oldList.getCoinBalance());
				listToReturn.setDetailList(localList);
				listToReturn.setInstallDate(oldList.getInstallDate());
				listToReturn.setLastUpdate(System.currentTimeMillis());
				listToReturn.setPositionsToShow(oldList.getPositionsToShow());

				new JsonParser<DetailList>().Serialize(listToReturn,
						fileAddress);
				oldList = listToReturn;
			} else {
				// Six hours or less: rows are only aged and the same object is saved.
				for (Detail dt : oldList.getDetailList()) {
					dt.setTime((int) (dt.getTime() + (newTime - oldTime)
							/ (3600 * 1000)));
				}
				oldList.setLastUpdate(System.currentTimeMillis());
				new JsonParser<DetailList>().Serialize(oldList, fileAddress);
			}
		}

		return oldList;
	}

	private boolean isNetworkAvailable() {
		return StaticVariables.isNetworkAvailable(getApplicationContext());
	}
	
	/**
	 * Reloads the saved list and lets StaticVariables choose an ad network for it. The AdMob path
	 * only loads, and the listener set in onCreate shows the ad; the AppLovin and LeadBolt paths
	 * fall back to requestStartAppInterstetial when their ad is not ready, and the Presage path
	 * does so when no ad is found.
	 */
	private void requestNewInterstitial() {
		
		// Rebuilds the path exactly as onCreate does, so this works even if called before onCreate
		// sets it.
		if(fileAddress==null){
			String fileName = StaticVariables.getFileName(getPackageName());
			fileAddress = Environment.getExternalStorageDirectory().getPath()
					+ "/" + hiddenFolder + "/" + fileName;
		}
		
		DetailList dl = new JsonParser<DetailList>().DeSerialize(fileAddress, DetailList.class);
		
		String type = StaticVariables.requestInterstetialForTLA(dl, this);
		if (type.equalsIgnoreCase(StaticVariables.adType_startApp)){
			requestStartAppInterstetial();
		}
		else if (type.equalsIgnoreCase(StaticVariables.adType_adMob)) {
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("48D4EB6FF93EC0D96EC03537E5677332")
			.addTestDevice("2E7C6CBA97692B12A8B3C77BBDDCDAB6")
			.addTestDevice("260997C887644C967709FCC83EEFA32C")
			.addTestDevice("1F60016A301CF1E3C8C3E117F0CCA2EF").build();
			if(mInterstitialAd != null){
				mInterstitialAd.loadAd(adRequest);
			}
		}
		else if (type.equalsIgnoreCase(StaticVariables.adType_applovin)){
			requestAppLovinInterstetial();
		}
		else if (type.equalsIgnoreCase(StaticVariables.adType_ogury)){
			requestOguryInterstetial();
		}
		else if(type.equalsIgnoreCase(StaticVariables.adType_leadbolt)){
			requestLeadBoltAd();
		}
		
		
	}
	
	private void requestAppLovinInterstetial() {
		if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
			AppLovinInterstitialAd.show(this);
		} else {
			requestStartAppInterstetial();
		}
	}

	public void requestLeadBoltAd(){
		if (AppTracker.isAdReady("inapp"))
		{
			 // Runs only when the "inapp" placement reports ready.
			 AppTracker.loadModule(getApplicationContext(), "inapp");
		} 		
		else{
			requestStartAppInterstetial();
		}
	}
	
	private void requestOguryInterstetial() {
		Presage.getInstance().adToServe(
				"interstitial", new IADHandler() {
					@Override
					public void onAdNotFound() {
						Log.i("PRESAGE", "ad not found");
						requestStartAppInterstetial();
					}

					@Override
					public void onAdFound() {
						Log.i("PRESAGE", "ad found");
						SharedPreferences oguryPref = getSharedPreferences(StaticVariables.ogury_pref, 0);
						// Counts found ads in a preference keyed by
						// StaticVariables.ogury_ads_count.
						int num_ogury = oguryPref.getInt(StaticVariables.ogury_ads_count, 0);
						num_ogury++;
						oguryPref.edit().putInt(StaticVariables.ogury_ads_count, num_ogury).apply();
					}

					@Override
					public void onAdClosed() {
						Log.i("PRESAGE", "ad closed");
					}
				});
	}
	
	private void requestStartAppInterstetial() {
		if (startAppAd != null){
			// Shows the current ad, then loads the next one; nothing happens when the shop screen
			// skipped creating startAppAd.
			startAppAd.showAd();
			startAppAd.loadAd();
		}
	}

	/**
	 * Example: itemCount 5 and totalCount 12 give 10 (12 > 10), then 12 on the next click (12 > 15
	 * is false). probFragment = false sends the refresh to TimeFragment.
	 */
	public void moreTimeClicked() {
		probFragment = false;
		if (totalCount > (itemCount + 5)) {
			
			itemCount += 5;
			new WaitSpinner(true).execute();
			
		} else {			
			itemCount = totalCount;
			new WaitSpinner(true).execute();
			
		}
	}

	/**
	 * Tells WaitSpinner.onPostExecute which fragment to refresh; it is set by the click handlers
	 * and reset after a probability refresh.
	 */
	boolean probFragment = false;
	public void moreProbabilityClicked() {
		probFragment = true;
		if (totalCount > (itemCount + 5)) {
			itemCount += 5;
			new WaitSpinner(true).execute();
			
		} else {
			itemCount = totalCount;
			new WaitSpinner(true).execute();
			
		}
	}

	/**
	 * Shows a non-cancelable "Working..." dialog, waits six seconds off the UI thread, then tells
	 * the matching fragment to update its count and enables its load-more button again.
	 */
	class WaitSpinner extends AsyncTask<String, String, String> {
		 boolean isMore = false;

		public WaitSpinner(boolean isMore) {
			this.isMore = isMore;
			
		}

		@Override
		protected void onPreExecute() {

			progressDialog = new CustomDialog(TabListActivity.this);
			progressDialog.setPhoolVisible(true);
			progressDialog.messageString("Working... ");
			progressDialog.setScreenDimens(StaticVariables.screenWidth,
					StaticVariables.screenHeight);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

		}

		@Override
		protected String doInBackground(String... key) {
			// busy wait for six seconds
			boolean finish = false;
			long t1 = System.currentTimeMillis();
			// Loops until more than 6000 ms have passed; nothing is computed, and the dialog stays
			// up for the whole wait.
			while (!finish) {
				long t2 = System.currentTimeMillis();
				if (t2 - t1 > 6000) {
					finish = true;
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog != null) {

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;

			}
			if (inputList != null) {
				if (probFragment) {
					// The tag check comes before the cast, so a different fragment type is never
					// cast to ProbabilityFragment.
					if (fragment!=null && fragment.getTag().equals(probability)) {
						((ProbabilityFragment) fragment).updateItemCount();
						((ProbabilityFragment) fragment).loadMoreclickable = true;
						((ProbabilityFragment) fragment).loadMoreFloat
								.setClickable(((ProbabilityFragment) fragment).loadMoreclickable);
						((ProbabilityFragment) fragment).loadMoreFloat
								.setEnabled(((ProbabilityFragment) fragment).loadMoreclickable);
					}
					probFragment = false;
				} else {

					if (fragment!=null && fragment.getTag().equals(profileVisitor)) {
						((TimeFragment) fragment).updateItemCount();
						((TimeFragment) fragment).loadMoreclickable = true;
						((TimeFragment) fragment).loadMoreFloat
								.setClickable(((TimeFragment) fragment).loadMoreclickable);
						((TimeFragment) fragment).loadMoreFloat
								.setEnabled(((TimeFragment) fragment).loadMoreclickable);

					} 
				}
			}

			if (Build.VERSION.SDK_INT >= 19) {
				getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																				// nav
																				// bar
										| View.SYSTEM_UI_FLAG_FULLSCREEN // hide
																			// status
																			// bar
										| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}

		}

	}

	// To call the processing of who will be the contacts to be shown in "Who
	// saw my Profile Timeline"

	class WaitSpinner1 extends AsyncTask<String, String, String> {
		/**
		 * 1 builds a new list; any other value reloads and updates the saved one.
		 */
		int num = 1;

		public WaitSpinner1(int val) {
			num = val;
		}

		@Override
		protected void onPreExecute() {

			progressDialog = new CustomDialog(TabListActivity.this);
			progressDialog.setPhoolVisible(true);
			progressDialog.messageString("Working... ");
			progressDialog.setScreenDimens(StaticVariables.screenWidth,
					StaticVariables.screenHeight);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

		}

		@Override
		protected String doInBackground(String... key) {
			

			ArrayList<String> detailList;
			ArrayList<String> commonList;

			// Order matters: getFirstList sets inputList before secretAdmirerList, so the admirer
			// names go into the same object that is then serialized. Reversed, getFirstList would
			// replace the list that holds the admirer names.
			if (num == 1) {

				detailList = getContactsOnWhatsapp();
				commonList = jyotiCallLogFunction();

				inputList = getFirstList(detailList, commonList);
				inputList.setLastUpdate(System.currentTimeMillis());
				inputList.setInstallDate(System.currentTimeMillis());
				
				secretAdmirerList(commonList);
		
				new JsonParser<DetailList>()
						.Serialize(inputList, fileAddress);
			} else {
				// updateListAndSave returns the deserialized list unchanged when the coin balance
				// is below the threshold.
				detailList = getContactsOnWhatsapp();
				DetailList dl = new JsonParser<DetailList>().DeSerialize(
						fileAddress, DetailList.class);
				inputList = updateListAndSave(dl, detailList);
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog != null) {

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;

			}
			firstTimeLaunchDone = true;
			Toast.makeText(getApplicationContext(),
					"Please Note: our results come with some delay!",Toast.LENGTH_LONG).show();

			if (Build.VERSION.SDK_INT >= 19) {
				getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																				// nav
																				// bar
										| View.SYSTEM_UI_FLAG_FULLSCREEN // hide
																			// status
																			// bar
										| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}

			// Uses equals, so any string with this text matches. For profileByYou and
			// secretAdmirer, an info dialog is shown on the first visit, with the flag written
			// before it is shown. When nothing matches, fragment keeps its earlier value.
			if (StaticVariables.fragmentToCall.equals(profileVisitor)) {
				fragment = new TimeFragment();
				getFragmentManager().beginTransaction().replace(R.id.mainFragment, fragment,profileVisitor).commit();
			} else {

				if (StaticVariables.fragmentToCall.equals(profileByYou)) {
					if (mainSharedPref.getBoolean("profileFirstTime", true)) {
						editor.putBoolean("profileFirstTime", false).apply();
						showInfoDialog(R.string.profileByYouMessage, R.string.profileByYouTitle);
					}

					fragment = new ProfileVisitedFragment();
					getFragmentManager().beginTransaction().replace(
							R.id.mainFragment, fragment,profileByYou).commit();
				}

				else {
					 if (StaticVariables.fragmentToCall.equals(secretAdmirer)) {
						if (mainSharedPref.getBoolean("admirerFirstTime", true)) {
							editor.putBoolean("admirerFirstTime", false).apply();
							showInfoDialog(R.string.admirerMessage, R.string.admirerTitle);
						}

						fragment = new SecretAdmirer();
						getFragmentManager().beginTransaction().replace(
								R.id.mainFragment, fragment,secretAdmirer).commit();
					}
					else if(StaticVariables.fragmentToCall.equals(probability)){												
						fragment = new ProbabilityFragment();
						getFragmentManager().beginTransaction().replace(
									R.id.mainFragment, fragment,probability).commit();		
					}					
					else if(StaticVariables.fragmentToCall.equals(shopFrag))
					{
						fragment = new ShopFragment();
						getFragmentManager().beginTransaction().replace(
									R.id.mainFragment, fragment,shopFrag).commit();

					}

				}
			}
			
			// Without a network the fragment just committed is left for the front page; otherwise
			// an interstitial is requested unless the shop was shown.
			if(!isNetworkAvailable()){
				Intent i = new Intent(TabListActivity.this,
						NewFrontPage.class);
				i.putExtra("TLA", true);
				finish();
				startActivity(i);
			}
			else if(StaticVariables.fragmentToCall!=shopFrag){
						requestNewInterstitial();
			}
				
		}

	}
	
	/**
	 * Records the tag and counter; only "Game" and "Shop" act, and the other listed tags are
	 * no-ops.
	 */
	@Override
	public void onTabElementClicked(String tag, int iconCounter) {
				
		this.elementTag = tag;
		this.iconCounter = iconCounter;

			if (elementTag.equals("ProfileStalker") || elementTag.equals("Admirer") || elementTag.equals("ProfileVisited") 
					|| elementTag.equals("BlockedMe")) {
				// nothing to do for these tabs
			} 
			else if (elementTag.equals("Game")) {								
					callGameNormally();				
			} 
			else if (elementTag.equals("Shop")) {
				if(fragment!=null){
					getFragmentManager().beginTransaction().remove(fragment);					
					fragment = null;
					// Tagged shopFrag so onResume can find it by tag and update its balance text.
					fragment = new ShopFragment();
					getFragmentManager().beginTransaction().replace(R.id.mainFragment, fragment,shopFrag).commit();
				}
			} 
			else if(elementTag.equals("ProbabilitY")){
			}
	}
	
	
	//function to show info dialog
	
	void showInfoDialog(int msgId, int stringId){
		// Cancelable info dialog; its message size is screen height / 30, so about 42.7 px on a
		// 1280 px screen. It is stored in alertDialog, and its buttons call back into onOKPressed
		// and onCancelPressed. Any exception while building it is only printed.
		try{
			alertDialog = new AlertDialogCustomView(this, R.style.Theme_Custom_Dialog);			
			alertDialog.setCancelable(true);
			alertDialog.setCancelButtonVisibility(true);
			alertDialog
					.setCanceledOnTouchOutside(false);
			alertDialog.setBgResource(android.R.drawable.dialog_holo_light_frame);
			alertDialog.setScreenWidth(StaticVariables.screenWidth);
			alertDialog.setHeaderColor(Color.argb(255, 00, 182, 153));
			alertDialog.setTextColor(getResources().getColor(R.color.cameraBgColor));
			alertDialog.setScreenHeight(StaticVariables.screenHeight);
			alertDialog
					.setMessageTextSize(StaticVariables.screenHeight / 30.0f);
			alertDialog.setAlertTitle(getResources().getString(stringId));
			alertDialog.setMessage(getResources().getString(msgId));
			alertDialog.show();			
			}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	AlertDialogCustomView alertDialog =null;
	void showRateUsDialog(int msgId, int stringId){
		try{
			// Same setup as showInfoDialog, except that it cannot be cancelled and uses rate-us
			// mode.
			alertDialog = new AlertDialogCustomView(this, R.style.Theme_Custom_Dialog);			
			alertDialog.setCancelable(false);
			alertDialog.setCancelButtonVisibility(true);
			alertDialog.setCanceledOnTouchOutside(false);			
			alertDialog.setRateUsTrue(true);
			alertDialog.setBgResource(android.R.drawable.dialog_holo_light_frame);
			alertDialog.setScreenWidth(StaticVariables.screenWidth);
			alertDialog.setHeaderColor(Color.argb(255, 00, 182, 153));
			alertDialog.setTextColor(getResources().getColor(R.color.cameraBgColor));
			alertDialog.setScreenHeight(StaticVariables.screenHeight);
			alertDialog
					.setMessageTextSize(StaticVariables.screenHeight / 30.0f);
			alertDialog.setAlertTitle(getResources().getString(stringId));
			alertDialog.setMessage(getResources().getString(msgId));
			alertDialog.show();			
			}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onOKPressed() {
		// Only a dialog opened through callItemPurchase(0) sets this flag. The market: URI is
		// tried first, the web URL is used when no app handles it, and then the rated preference
		// is set.
		if(infoDialogForRateUs){
			String appPackageName = getPackageName(); 
			   try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			    } catch (ActivityNotFoundException anfe) {
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			    }
			   SharedPreferences preferenceFile = getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0);
				preferenceFile.edit().putBoolean(StaticVariables.RATED_US_PREFERENCE, true).apply();
			
		}
		
		// Both flags are cleared after any dialog closes, so the next OK press only opens the
		// store after a new rate-us request.
		infoDialogForRateUs = false;
		forDeleteContactsActivity = false;
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																	// nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status
																// bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	@Override
	public void onCancelPressed() {
		
		infoDialogForRateUs = false;
		forDeleteContactsActivity = false;
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																	// nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status
																// bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	//rate us infodialog state
	boolean infoDialogForRateUs = false; 
	
	/**
	 * Position 0 opens the rate-us dialog, 1 the ad-remover purchase screen, and any other value
	 * the coin purchase screen.
	 */
	void callItemPurchase(int position){
		infoDialogForRateUs = false;
		if(position == 0){
			infoDialogForRateUs = true;
			showRateUsDialog(R.string.rateUsAlertMsg, R.string.rateUSAlertTitle);			
		}
		else if (position == 1){
			Intent i = new Intent(this, ItemPurchaseActivityAdRemover.class);
			startActivity(i);
		}
		else{
			Intent i = new Intent(this, ItemPurchaseActivity.class);
			startActivity(i);	
		}
		
		
	}
	
	void callGameNormally(){		
		Intent i = new Intent(this,MainActivityGames.class);
		startActivity(i);
	}

	/**
	 * Starts the same game activity as callGameNormally with no extras.
	 */
	void callGameForHighScore(){		
		Intent i = new Intent(this,MainActivityGames.class);
		startActivity(i);
	}

	//forDeleteContactsActivity is set when the info dialog after reaching the unlock coin balance is shown
	boolean forDeleteContactsActivity = false;

	//to call MASJ
	void callMASJ(){
		Intent i = new Intent(this,MainActivityShareJyoti.class);
		startActivity(i);
	}
}
