/*
 * Checks the interstitial turn order in StaticVariables and how the results screen treats the
 * ad-removed flag. It also checks that the results screen leaves when there is no network.
 */
package com.dev.spy.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void interstitialsTakeTheNetworksInTurnUntilAdsAreRemoved() {
		Context context = RuntimeEnvironment.getApplication();
		DetailList data = new DetailList();
		// Six calls go round all five networks and wrap back to startApp, leaving the counter at
		// 1. So after the skipped "none" turn, the next is adMob.
		String[] turns = { "startApp", "adMob", "applovin", "ogury", "leadbolt", "startApp" };
		for (String turn : turns)
			assertEquals(turn, StaticVariables.requestInterstetialForTLA(data, context));

		data.setAdRemoved(true);
		assertEquals("none", StaticVariables.requestInterstetialForTLA(data, context));
		data.setAdRemoved(false);
		assertEquals("adMob", StaticVariables.requestInterstetialForTLA(data, context));
	}

	@Test
	public void resultsRequestTheNextInterstitialButNoneOnceAdsAreRemoved() {
		Phone phone = new Phone(30, 0);
		TabListActivity activity = phone.results("profileVisitor");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewTimeFrag).getVisibility());
		// The screen itself took startApp while opening, so the next turn is adMob.
		assertEquals("adMob", StaticVariables.requestInterstetialForTLA(Phone.readData(), activity));

		DetailList noAds = Phone.saveData(0, 0);
		noAds.setAdRemoved(true);
		new JsonParser<DetailList>().Serialize(noAds, Phone.dataFile());
		// This screen takes no turn while ads are removed, so the counter still points past adMob
		// and the next is applovin.
		activity = phone.results("profileVisitor");
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adViewTimeFrag).getVisibility());
		noAds.setAdRemoved(false);
		assertEquals("applovin", StaticVariables.requestInterstetialForTLA(noAds, activity));
	}

	@Test
	public void resultsWithoutNetworkGoBackToTheFrontPage() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes isNetworkAvailable return false.
		shadowOf(manager).setActiveNetworkInfo(null);
		TabListActivity activity = new Phone(30, 0).results("profileVisitor");
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewFrontPage.class.getName(), back.getComponent().getClassName());
		// Returning with the TLA extra is what lets the front page allow rate us.
		assertTrue(back.getBooleanExtra("TLA", false));
		assertTrue(activity.isFinishing());
	}
}
