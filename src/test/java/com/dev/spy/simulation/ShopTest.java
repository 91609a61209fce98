package com.dev.spy.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.vending.billing.StoreBilling;
import com.games.threeinone.MainActivityGames;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@After
	public void unpaid() {
		StoreBilling.setPaidForTest(false);
	}

	/**
	 * Clicks one row and reports where the started intent leads: null if none was started, the
	 * action for an intent without a component, otherwise the target class name.
	 * getNextStartedActivity removes the intent it returns, so each tap sees only its own.
	 */
	static String tap(Activity activity, int listId, int row) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(null, row, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
	}

	/**
	 * apply writes to disk later, but the in-memory preferences return the new value at once, so
	 * the next tap sees it.
	 */
	static void allowRateUs(Activity activity) {
		activity.getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0).edit()
				.putBoolean(StaticVariables.TO_SHOW_RATE_US, true).apply();
	}

	// rate us, remove ads, buy coins, game, share: the rows of both lists lead to the same jobs
	static void rowsLeadToTheirJobs(Activity activity, int listId) {
		// Row 0 starts nothing while rating is not allowed.
		assertNull(tap(activity, listId, 0));
		assertEquals(ItemPurchaseActivityAdRemover.class.getName(), tap(activity, listId, 1));
		assertEquals(ItemPurchaseActivity.class.getName(), tap(activity, listId, 2));
		assertEquals(MainActivityGames.class.getName(), tap(activity, listId, 3));
		assertEquals(MainActivityShareJyoti.class.getName(), tap(activity, listId, 4));

		allowRateUs(activity);
		// Once rating is allowed, row 0 still starts nothing directly but opens a dialog with a
		// "Rate now" button.
		assertNull(tap(activity, listId, 0));
		Dialog rateUs = ShadowDialog.getLatestDialog();
		assertEquals("Rate now", ((TextView) rateUs.findViewById(R.id.alertOk)).getText().toString());
		rateUs.findViewById(R.id.alertOk).performClick();
		// Confirming opens this app's store page and records RATED_US_PREFERENCE, after which row
		// 0 starts nothing again.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.dev.spy.simulation", store.getDataString());
		assertTrue(activity.getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0)
				.getBoolean(StaticVariables.RATED_US_PREFERENCE, false));
		assertNull(tap(activity, listId, 0));
	}

	@Test
	public void expiredScreenRowsLeadToTheirJobs() {
		Phone.saveData(2, 0);
		EkGhantaOver expired = Robolectric.buildActivity(EkGhantaOver.class).setup().get();
		// A zero balance shows with two spaces after "Coins:".
		assertEquals("Coins:  0", ((TextView) expired.findViewById(R.id.coinBalFloating)).getText().toString());
		rowsLeadToTheirJobs(expired, R.id.earnCoinsList);
	}

	@Test
	public void shopRowsFollowTheExpiredScreen() {
		Phone.saveData(0, 0);
		TabListActivity activity = new Phone(30, 0).results("shop");
		assertTrue(activity.fragment instanceof ShopFragment);
		// On the shop tab, the balance is shown in R.id.fragText rather than in a floating view.
		assertEquals("Coins:  0", ((TextView) activity.findViewById(R.id.fragText)).getText().toString());
		rowsLeadToTheirJobs(activity, R.id.fragList);
	}

	@Test
	public void expiredScreenSkipWarnsBackOpensGame() {
		Phone.saveData(2, 0);
		EkGhantaOver expired = Robolectric.buildActivity(EkGhantaOver.class).setup().get();
		expired.findViewById(R.id.skipFloating).performClick();
		Dialog warning = ShadowDialog.getLatestDialog();
		// Cancelling the skip warning starts nothing.
		warning.findViewById(R.id.alertCancel).performClick();
		assertNull(shadowOf(expired).getNextStartedActivity());

		expired.findViewById(R.id.skipFloating).performClick();
		// Confirming goes to NewFrontPage with the ekGhantaActivity flag and finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.alertOk).performClick();
		Intent front = shadowOf(expired).getNextStartedActivity();
		assertEquals(NewFrontPage.class.getName(), front.getComponent().getClassName());
		assertTrue(front.getBooleanExtra("ekGhantaActivity", false));
		assertTrue(expired.isFinishing());

		// A fresh screen is built because the first one has finished. Pressing back on it opens
		// the game instead of leaving.
		expired = Robolectric.buildActivity(EkGhantaOver.class).setup().get();
		expired.onBackPressed();
		assertEquals(MainActivityGames.class.getName(),
				shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void purchasesChangeNothingUnpaidAndUnlockWhenPaid() {
		Phone.saveData(2, 0);
		// Both purchase activities do their work during setup. While unpaid, the coin balance and
		// the ad flag stay as saved.
		Robolectric.buildActivity(ItemPurchaseActivity.class).setup();
		Robolectric.buildActivity(ItemPurchaseActivityAdRemover.class).setup();
		assertEquals("Purchase not completed: nothing was changed", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Phone.readData().getCoinBalance());
		assertFalse(Phone.readData().isAdRemoved());

		StoreBilling.setPaidForTest(true);
		Robolectric.buildActivity(ItemPurchaseActivity.class).setup();
		Robolectric.buildActivity(ItemPurchaseActivityAdRemover.class).setup();
		// A paid coin purchase raises a zero balance to exactly coinsNeededToUnlock.
		assertEquals(StaticVariables.coinsNeededToUnlock, Phone.readData().getCoinBalance());
		assertTrue(Phone.readData().isAdRemoved());

		// the expired screen, resumed with enough coins, goes back by itself
		EkGhantaOver expired = Robolectric.buildActivity(EkGhantaOver.class).setup().get();
		assertTrue(expired.isFinishing());
		assertTrue(shadowOf(expired).getNextStartedActivity().getBooleanExtra("ekGhantaActivity", false));
	}

	@Test
	public void unlockedResultsThankOnceAndShowEveryName() {
		Phone phone = new Phone(60, 0);
		// This first call saves the visitor list that the purchase and the later checks rely on.
		phone.results("profileVisitor");
		StoreBilling.setPaidForTest(true);
		Robolectric.buildActivity(ItemPurchaseActivity.class).setup();
		DetailList data = Phone.readData();

		TabListActivity activity = phone.results("profileVisitor");
		// Reopening with enough coins shows the thank-you dialog, and the first five rows carry
		// real names.
		Dialog thanks = ShadowDialog.getLatestDialog();
		assertTrue(thanks.isShowing());
		assertEquals(activity.getString(R.string.purchaseAlertTitle),
				((TextView) thanks.findViewById(R.id.alertTitle)).getText().toString());
		for (int i = 0; i < 5; i++)
			assertTrue(ResultsTest.rows(activity).get(i).startsWith(data.getDetailList().get(i).getName() + "\n"));

		// After the dialog is dismissed, another opening must not show it again.
		thanks.dismiss();
		phone.results("profileVisitor");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareSendsTheStoreLinkOnce() {
		// The share screen does all its work in setup: it starts a chooser, sets the shared flag
		// and finishes.
		MainActivityShareJyoti share = Robolectric.buildActivity(MainActivityShareJyoti.class).setup().get();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.dev.spy.simulation"));
		assertTrue(share.getSharedPreferences(MainActivityShareJyoti.jyotiSharedPrefName, 0)
				.getBoolean(MainActivityShareJyoti.jyotiSharedBooleanKohli, false));
		assertTrue(share.isFinishing());
	}
}
