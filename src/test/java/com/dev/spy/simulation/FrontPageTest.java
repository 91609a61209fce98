/*
 * Tests the front page: each row's label and the screen its tap opens, and the one-hour trial gate
 * with and without coins. It also checks that arriving back with the TLA extra sets the rate-us
 * preference.
 */
package com.dev.spy.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {

	NewFrontPage start(Intent intent) {
		// setup runs create, start and resume, so the gate and the list are already done when this
		// returns.
		return Robolectric.buildActivity(NewFrontPage.class, intent).setup().get();
	}

	@Test
	public void tappingARowOpensItsResults() {
		String[] expected = { "profileVisitor", "profileByYou", "secretAdmirer", "probability", "shop" };
		for (int row = 0; row < 5; row++) {
			NewFrontPage page = start(null);
			// NewFrontPage sets a bare ListView as its content, so the list is the first child of
			// the content frame.
			ListView list = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(5, list.getAdapter().getCount());
			TextView text = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textView1_FP);
			assertEquals(page.getResources().getStringArray(R.array.frontPageOptions)[row], text.getText().toString());

			list.performItemClick(null, row, 0);
			assertEquals(expected[row], StaticVariables.fragmentToCall);
			Intent next = shadowOf(page).getNextStartedActivity();
			assertEquals(TabListActivity.class.getName(), next.getComponent().getClassName());
		}
		// TabListActivity tells the shop apart with !=
		assertSame("shop", StaticVariables.fragmentToCall);
	}

	@Test
	public void trialGateOpensExpiredScreenAfterAnHourWithoutCoins() {
		// With no data file, the gate is open.
		assertNull(shadowOf(start(null)).getNextStartedActivity());

		Phone.saveData(0, 0);
		// A file made just now is still inside the hour.
		assertNull(shadowOf(start(null)).getNextStartedActivity());

		// Two hours old with no coins: the gate opens EkGhantaOver and finishes this screen.
		Phone.saveData(2, 0);
		NewFrontPage page = start(null);
		assertEquals(EkGhantaOver.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());

		Intent skipped = new Intent(RuntimeEnvironment.getApplication(), NewFrontPage.class);
		skipped.putExtra("ekGhantaActivity", true);
		// The ekGhantaActivity extra skips the gate even with the same expired file.
		assertNull(shadowOf(start(skipped)).getNextStartedActivity());

		// 100 coins unlock, so even a two-hour-old file keeps the front page open.
		Phone.saveData(2, StaticVariables.coinsNeededToUnlock);
		assertFalse(start(null).isFinishing());
	}

	@Test
	public void backFromResultsAllowsRateUs() {
		Intent back = new Intent(RuntimeEnvironment.getApplication(), NewFrontPage.class);
		back.putExtra("TLA", true);
		NewFrontPage page = start(back);
		assertTrue(page.getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0)
				.getBoolean(StaticVariables.TO_SHOW_RATE_US, false));
	}
}
