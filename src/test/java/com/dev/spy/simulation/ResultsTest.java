/*
 * Checks the result tabs of TabListActivity under Robolectric, each opened by name through
 * phone.results on a fake phone built by Phone. Tests compare the rows of R.id.fragList with what
 * Phone.readData returns, and some prepare that data first with Phone.saveData. Saved data
 * outlives a single results call, so the order of saveData, results and readData calls matters.
 * The helpers rows and number read the list adapter and the number in a "Contact N" row, and
 * loadMoreAddsFiveRows clicks the load-more button and expects ten rows.
 */
package com.dev.spy.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashSet;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.games.threeinone.MainActivityGames;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	/**
	 * Reads every adapter item of R.id.fragList with a String cast, so it suits only lists whose
	 * adapter holds strings; any other item makes the cast throw.
	 */
	static ArrayList<String> rows(TabListActivity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.fragList)).getAdapter();
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add((String) adapter.getItem(i));
		return rows;
	}

	/**
	 * Skips the length of the "Contact " prefix without checking it, so "Contact 12" gives 12. A
	 * row without that prefix, such as a bare number, gives a wrong value or an exception, which
	 * is why callers use it only on contact names.
	 */
	static int number(String contact) {
		return Integer.parseInt(contact.substring("Contact ".length()));
	}

	/**
	 * The page is expected to hold five rows before the click, and the rows are counted only after
	 * phone.finishWork returns.
	 */
	void loadMoreAddsFiveRows(Phone phone, TabListActivity activity) {
		activity.findViewById(R.id.loadMore).performClick();
		phone.finishWork();
		assertEquals(10, rows(activity).size());
	}

	@Test
	public void timelineHidesNamesUntilUnlockedAndLoadsMore() {
		Phone phone = new Phone(60, 30);
		TabListActivity activity = phone.results("profileVisitor");

		DetailList saved = Phone.readData();
		assertEquals(10, saved.getDetailList().size()); // ten per cent of the WhatsApp contacts
		assertTrue(activity.fragment instanceof TimeFragment);
		ArrayList<String> rows = rows(activity);
		assertEquals(5, rows.size());
		for (int i = 0; i < 5; i++) {
			Detail visitor = saved.getDetailList().get(i);
			// Only indices in getPositionsToShow show the real name. Every other row shows the
			// hidden-name string, even though the saved detail keeps the real name.
			String name = saved.getPositionsToShow().contains(i) ? visitor.getName()
					: activity.getString(R.string.hiddenName);
			// Row text is the name, a newline, then the hours followed by " hours ago".
			assertEquals(name + "\n" + visitor.getTime() + " hours ago", rows.get(i));
			assertTrue(number(visitor.getName()) < 60); // WhatsApp contacts only
		}
		// With no coins, index 3 is expected to be one of the shown positions.
		assertTrue(rows.get(3).startsWith("Contact "));
		// The two spaces after "Coins:" are part of the expected text.
		assertEquals("Coins:  0", activity.coinBal.getText().toString());
		loadMoreAddsFiveRows(phone, activity);
	}

	@Test
	public void probabilityFallsWithTime() {
		Phone phone = new Phone(60, 0);
		TabListActivity activity = phone.results("probability");
		assertTrue(activity.fragment instanceof ProbabilityFragment);
		Detail first = Phone.readData().getDetailList().get(0); // one to five hours ago
		// The percentage uses integer division, 2400 / (24 + hours): 1 hour gives 96 and 5 hours
		// gives 2400 / 29 = 82, so older visits score lower. The first name is hidden.
		assertEquals(activity.getString(R.string.hiddenName) + "\n" + 2400 / (24 + first.getTime()) + "%",
				rows(activity).get(0));
		loadMoreAddsFiveRows(phone, activity);
	}

	@Test
	public void profilesVisitedNamesPicturesAndExplainsOnce() throws Exception {
		Phone phone = new Phone(30, 0);
		TabListActivity activity = phone.results("profileByYou");
		assertTrue(activity.fragment instanceof ProfileVisitedFragment);
		assertEquals(activity.getString(R.string.noProfilesVisited),
				((TextView) activity.findViewById(R.id.fragText)).getText().toString());
		// With no matching pictures, the first opening shows an explanation dialog, and its OK
		// button closes it.
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info instanceof AlertDialogCustomView && info.isShowing());
		info.findViewById(R.id.alertOk).performClick();
		assertFalse(info.isShowing());

		// Only some picture file names become rows. "90000003.jpg" is expected as Contact 3 and
		// "5550001.jpg" as the bare number, while "12-34.jpg" and ".nomedia" give no row.
		Phone.picture("90000003.jpg");
		Phone.picture("5550001.jpg");
		Phone.picture("12-34.jpg");
		Phone.picture(".nomedia");
		activity = phone.results("profileByYou");
		assertEquals(new HashSet<String>(java.util.Arrays.asList("Contact 3", "5550001")),
				new HashSet<String>(rows(activity)));
		assertEquals(View.GONE, activity.findViewById(R.id.fragText).getVisibility());
		// The explanation is not shown again on the second opening.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void secretAdmirerNamesFiveContactsWithTheMostCalledFirst() {
		Phone phone = new Phone(40, 0);
		// Contact 2 is called five times and contacts 0 to 5 once each, so contact 2 is expected
		// first.
		for (int i = 0; i < 6; i++)
			phone.call(i, i == 2 ? 5 : 1);
		// A nameless raw contact and a call from a number with no contact are added as noise, so
		// every admirer must still be one of contacts 0 to 5.
		ContentValues nameless = new ContentValues();
		nameless.put(RawContacts.ACCOUNT_TYPE, "com.whatsapp");
		phone.resolver.insert(RawContacts.CONTENT_URI, nameless);
		ContentValues unknownCaller = new ContentValues();
		unknownCaller.put(CallLog.Calls.NUMBER, "5550001");
		unknownCaller.put(CallLog.Calls.TYPE, "1");
		phone.resolver.insert(CallLog.Calls.CONTENT_URI, unknownCaller);
		TabListActivity activity = phone.results("secretAdmirer");
		assertTrue(activity.fragment instanceof SecretAdmirer);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		ArrayList<String> admirers = rows(activity);
		// The rows must match the saved admirer list in the same order.
		assertEquals(admirers, Phone.readData().getAdmirerList());
		assertEquals(5, new HashSet<String>(admirers).size());
		assertEquals("Contact 2", admirers.get(0));
		for (String admirer : admirers)
			assertTrue(number(admirer) < 6);
	}

	@Test
	public void tooFewContactsGoBackToTheFrontPage() {
		TabListActivity activity = new Phone(20, 50).results("profileVisitor");
		// With these counts, the screen gives up: it shows a toast, goes back to NewFrontPage with
		// the TLA flag, finishes, and saves nothing.
		assertEquals("Not enough contacts for our algorithm", ShadowToast.getTextOfLatestToast());
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewFrontPage.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra("TLA", false));
		assertTrue(activity.isFinishing());
		assertNull(Phone.readData());
	}

	@Test
	public void allContactsStandInWhenNoneAreOnWhatsApp() {
		// Even with zero in the first count, a full first page of five rows appears.
		TabListActivity activity = new Phone(0, 30).results("profileVisitor");
		assertFalse(activity.isFinishing());
		assertEquals(5, rows(activity).size());
	}

	@Test
	public void unlockedDataGetsNewVisitorsAfterSixHours() {
		Phone phone = new Phone(30, 0);
		// Per the comment below, the 7 acts as hours since the last update. With 0 coins, the
		// saved list stays at ten.
		Phone.saveData(7, 0);
		phone.results("profileVisitor");
		assertEquals(10, Phone.readData().getDetailList().size());

		// With coinsNeededToUnlock coins, the list grows by one. Contact 0, expected at index 1,
		// has the seven elapsed hours added to its time, and getLastUpdate is reset to within a
		// minute of now.
		Phone.saveData(7, StaticVariables.coinsNeededToUnlock);
		phone.results("profileVisitor");
		DetailList updated = Phone.readData();
		assertEquals(11, updated.getDetailList().size());
		assertEquals("Contact 0", updated.getDetailList().get(1).getName());
		assertEquals(8, updated.getDetailList().get(1).getTime()); // one hour then, seven since
		assertTrue(System.currentTimeMillis() - updated.getLastUpdate() < 60000);
	}

	@Test
	public void topStripOpensShopAndGame() {
		Phone.saveData(0, 0);
		TabListActivity activity = new Phone(30, 0).results("profileVisitor");
		activity.coinBal.performClick();
		// Fragment transactions commit asynchronously, so the main looper is idled before the
		// fragment is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(activity.fragment instanceof ShopFragment);
		assertNotNull(activity.findViewById(R.id.fragList));

		((View) activity.topStrip.getChildAt(1)).performClick();
		assertEquals(MainActivityGames.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
