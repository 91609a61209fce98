/*
 * Shows a full-screen "trial expired" screen listing ways to continue: rating the app, buying ad
 * removal, buying coins, playing the bundled games, or starting the activity behind callMASJ.
 * onCreate sizes the header texts from the screen width, wires each list row to one of those
 * actions, and loads an interstitial ad that shows itself once loaded. onResume rereads the coin
 * balance from a JSON file on external storage and leaves for NewFrontPage once it reaches
 * StaticVariables.coinsNeededToUnlock. Both custom dialogs report back through onOKPressed and
 * onCancelPressed, and infoDialogForRateUs records which dialog is open.
 */
package com.dev.spy.simulation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.threeinone.MainActivityGames;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class EkGhantaOver extends Activity implements AlertDialogCustomView.AlertInterface{

	/**
	 * Horizontal margin in pixels, derived from the screen width in onCreate.
	 */
	int LRMargin;
	int textTopMargin;
	float textSize;
	TextView trial;
	TextView coins;
	/**
	 * Rebuilt before every read as external storage root + "/.important/" +
	 * StaticVariables.getFileName(package name).
	 */
	String fileAddress;
	int coinBalance = 0;
	final String hiddenFolder = ".important";
	ListView list;
	ShopAdapter adapter;
	TextView coinBal=null;
	AlertDialogCustomView alertDialog=null;

	/**
	 * Set only by callItemPurchase(0) and cleared after either dialog button, so onOKPressed can
	 * tell the rate dialog from the skip dialog.
	 */
	boolean infoDialogForRateUs = false;
	InterstitialAd mInterstitialAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ghanta_layout);

		mInterstitialAd = new InterstitialAd(EkGhantaOver.this);

		/**
		 * Set the adUnitId
		 */

		mInterstitialAd.setAdUnitId(StaticVariables.admob_inter_first);

        /**
         * Show the interstitial as soon as it has loaded.
         */


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        /**
         * Create ad request. Check logcat output for hashed device ID to
         * get test ads on a physical device.
         */

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("48D4EB6FF93EC0D96EC03537E5677332")
                .addTestDevice("2E7C6CBA97692B12A8B3C77BBDDCDAB6")
                .addTestDevice("260997C887644C967709FCC83EEFA32C")
                .addTestDevice("1F60016A301CF1E3C8C3E117F0CCA2EF")
                .build();

	        /**
	         * Start loading the ad in the background.
	         */

        mInterstitialAd.loadAd(adRequest);


		// Immersive sticky flags exist only from API 19. The same flags are reapplied in onResume,
		// onPause and onCancelPressed so the bars stay hidden after the activity returns or a
		// dialog closes.
		if(Build.VERSION.SDK_INT>=19){
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);

		StaticVariables.screenWidth = metrics.widthPixels;
		StaticVariables.screenHeight = metrics.heightPixels;
		// On a 1080 px wide screen: LRMargin = 1080/35.0 = 30.86, truncated to 30; textTopMargin =
		// 2160/30 = 72.
		LRMargin = (int) (StaticVariables.screenWidth/35.0);
		textTopMargin = (int) (StaticVariables.screenWidth*(2.0)/30);
		textSize = (StaticVariables.screenWidth/25.0f); 


		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
				(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// The first line gets half the top gap that the line below it gets.
		relativeParams.topMargin =  textTopMargin/2;
		relativeParams.leftMargin = LRMargin ;

		trial = (TextView) findViewById(R.id.trialExpired);
		// Size is in sp, so it does not scale with screen width.
		trial.setTextSize(22);

		trial.setTextColor(Color.BLACK);
		trial.setText(getResources().getString(R.string.trialExpired));

		trial.setLayoutParams(relativeParams);


		relativeParams = new RelativeLayout.LayoutParams
				(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Places the coin text under the trial text, which only works if trial has a view id from
		// the layout.
		relativeParams.addRule(RelativeLayout.BELOW, trial.getId());
		relativeParams.topMargin = textTopMargin;
		relativeParams.leftMargin = LRMargin ;

		coins = (TextView) findViewById(R.id.earnCoinsinFloating);
		coins.setTextSize(22);

		coins.setTextColor((getResources().getColor(R.color.ek_ghanta_earn_coins_text_color)));
		coins.setText(getResources().getString(R.string.earnCoinsFloating));

		coins.setLayoutParams(relativeParams);

		adapter = new ShopAdapter(getApplicationContext());

		list=(ListView)findViewById(R.id.earnCoinsList);

		list.setDividerHeight(1);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Each row index maps to a fixed action. The one-time actions (rating, ad removal,
				// coin purchase, the position 4 activity) do nothing once their stored flag or
				// balance shows they are done.
				if(position==0){
					SharedPreferences preferenceFile = getSharedPreferences( 
							StaticVariables.SHARED_PREF_NAME, 0); 

					// Rating opens only when the app has enabled the prompt and the user has not
					// already rated; both default to false.
					if(preferenceFile.getBoolean(StaticVariables.TO_SHOW_RATE_US, false))
						if(!preferenceFile.getBoolean(StaticVariables.RATED_US_PREFERENCE, false))
							callItemPurchase(0);

				}
				else if(position==1){
					String str=StaticVariables.getFileName(getPackageName());	
					fileAddress = Environment.getExternalStorageDirectory().getPath() + "/" + hiddenFolder + 
							"/" + str; 

					// Deserializes the JSON state file at fileAddress to read whether ads were
					// already removed.
					DetailList coinList = new JsonParser<DetailList>().DeSerialize(fileAddress, DetailList.class);

					if(!coinList.isAdRemoved()){
						callItemPurchase(1);
					}

				}
				else if(position==2){
					String str = StaticVariables.getFileName(getPackageName());
					fileAddress = Environment.getExternalStorageDirectory().getPath() + "/" + hiddenFolder + 
							"/" + str;

					DetailList coinList = new JsonParser<DetailList>().DeSerialize(fileAddress, DetailList.class);
					// The coin purchase screen opens only when the balance is exactly zero; any
					// positive balance makes this row do nothing.
					if(coinList.getCoinBalance()==0){
						callItemPurchase(2);

					}
				}
				else if(position==3){
					callGameNormally();
				} else if(position == 4){
					SharedPreferences preferenceFile = getSharedPreferences( 
							MainActivityShareJyoti.jyotiSharedPrefName, 0); 
					// The stored flag defaults to false, so the activity opens on every tap until
					// something sets it.
					if(!preferenceFile.getBoolean(MainActivityShareJyoti.jyotiSharedBooleanKohli, false)){
						callMASJ();
					}
				}

			}
		});

		list.setAdapter(adapter);


		coinBal = (TextView)findViewById(R.id.coinBalFloating);

		final TextView skip = (TextView)findViewById(R.id.skipFloating);
		skip.setText(getResources().getString(R.string.skip));

		skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The arguments are message then title. With infoDialogForRateUs false, pressing
				// OK here leaves for NewFrontPage.
				showInfoDialog(R.string.ekdhantaovermesaage,R.string.ekdhantaoverwarning);
			}
		});

	}

	/**
	 * Shows a non-cancelable dialog whose buttons call back into onOKPressed or onCancelPressed.
	 * Any exception while building it is printed and swallowed, so no dialog appears.
	 */
	void showInfoDialog(int messageStringId,int titleStringId){

		try{
			alertDialog = new AlertDialogCustomView(EkGhantaOver.this, R.style.Theme_Custom_Dialog);

			alertDialog.setCancelable(false);
			alertDialog.setCancelButtonVisibility(true);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setBgResource(android.R.drawable.dialog_holo_light_frame);
			alertDialog.setScreenWidth(StaticVariables.screenWidth);
			alertDialog.setHeaderColor(Color.argb(255, 182, 0, 153));
			alertDialog.setTextColor(getResources().getColor(R.color.cameraBgColor));
			alertDialog.setScreenHeight(StaticVariables.screenHeight);
			alertDialog.setMessageTextSize(StaticVariables.screenHeight/30.0f);
			alertDialog.setAlertTitle(getResources().getString(titleStringId));
			alertDialog.setMessage(getResources().getString(messageStringId));

			alertDialog.show();

		}
		catch(Exception e){
			e.printStackTrace();
		}
	}



	void callItemPurchase(int position){
		// Cleared first so that only position 0 leaves the flag set while a dialog is up.
		infoDialogForRateUs = false;
		if(position==0){
			infoDialogForRateUs = true;
			showRateUsDialog(R.string.rateUsAlertMsg, R.string.rateUSAlertTitle);
		}else if(position == 1){
			Intent i = new Intent(EkGhantaOver.this,ItemPurchaseActivityAdRemover.class);
			startActivity(i);
		}
		else{	
			Intent i = new Intent(EkGhantaOver.this,ItemPurchaseActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Same setup as showInfoDialog except setRateUsTrue(true) and a different header colour; OK
	 * then takes the store path in onOKPressed.
	 */
	void showRateUsDialog(int messageResourceId,int titleResourceId){

		try{
			alertDialog = new AlertDialogCustomView(EkGhantaOver.this, R.style.Theme_Custom_Dialog);

			alertDialog.setCancelable(false);
			alertDialog.setCancelButtonVisibility(true);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setRateUsTrue(true);
			alertDialog.setBgResource(android.R.drawable.dialog_holo_light_frame);
			alertDialog.setScreenWidth(StaticVariables.screenWidth);
			alertDialog.setHeaderColor(Color.argb(255, 0, 182, 153));
			alertDialog.setTextColor(getResources().getColor(R.color.cameraBgColor));
			alertDialog.setScreenHeight(StaticVariables.screenHeight);
			alertDialog.setMessageTextSize(StaticVariables.screenHeight/30.0f);
			alertDialog.setAlertTitle(getResources().getString(titleResourceId));
			alertDialog.setMessage(getResources().getString(messageResourceId));

			alertDialog.show();


		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onOKPressed() {
		// True only when the open dialog came from showRateUsDialog; otherwise OK means "skip".
		if(infoDialogForRateUs){
			String packageName = getPackageName();

			try {
				// Tries the store app's market URI first and falls back to the web listing when no
				// activity handles it. A failure in the fallback is not caught.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
			}

			SharedPreferences preferenceFile = getSharedPreferences( 
					StaticVariables.SHARED_PREF_NAME, 0); 
			// Recorded once the store is opened, whether or not a rating is left, which disables
			// row 0 from then on.
			preferenceFile.edit().putBoolean(StaticVariables.RATED_US_PREFERENCE, true).apply();

		}else {
			Intent i = new Intent(EkGhantaOver.this,NewFrontPage.class);
			// The boolean extra tells NewFrontPage where the launch came from.
			i.putExtra("ekGhantaActivity", true);
			// finish() only schedules teardown, so startActivity still runs afterwards.
			finish();
			startActivity(i);
		}
		infoDialogForRateUs = false;
	}

	@Override
	public void onCancelPressed() {
		// Cancel only clears the flag and restores full-screen; the user stays on this screen.
		infoDialogForRateUs = false;
		if(Build.VERSION.SDK_INT>=19){
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		DisplayMetrics displayMetrics = new DisplayMetrics(); 
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		windowManager.getDefaultDisplay().getMetrics(displayMetrics); 
		// Refreshed on every resume because the custom dialogs size themselves from these shared
		// values.
		StaticVariables.screenWidth = displayMetrics.widthPixels; 
		StaticVariables.screenHeight = displayMetrics.heightPixels;

		String str = StaticVariables.getFileName(getPackageName());

		fileAddress = Environment.getExternalStorageDirectory().getPath() + "/" + hiddenFolder + 
				"/" + str; 
		// Rereads the balance each time, so coins bought on the purchase screens show up when the
		// user comes back here.
		coinBalance = StaticVariables.getCoinBalance(EkGhantaOver.this, fileAddress);

		// Guards against onResume running before coinBal was looked up.
		if(coinBal == null)
			coinBal = (TextView)findViewById(R.id.coinBalFloating);
		coinBal.setText(getResources().getString(R.string.coin_bal) + "  " + coinBalance);

		// Reaching the unlock threshold ends this screen automatically; the code below still runs
		// during this call.
		if(coinBalance>=StaticVariables.coinsNeededToUnlock){

			Intent i = new Intent(EkGhantaOver.this,NewFrontPage.class);
			i.putExtra("ekGhantaActivity", true);
			finish();
			startActivity(i);
		}

		if(Build.VERSION.SDK_INT>=19){
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	void callGameNormally(){

		Intent i = new Intent(EkGhantaOver.this,MainActivityGames.class);
		startActivity(i);
	}

	void callMASJ(){

		Intent i = new Intent(EkGhantaOver.this,MainActivityShareJyoti.class);
		startActivity(i);
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, after which the games activity is
		// launched instead of returning to the previous screen.
		super.onBackPressed();
		callGameNormally();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(Build.VERSION.SDK_INT>=19){
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

}
