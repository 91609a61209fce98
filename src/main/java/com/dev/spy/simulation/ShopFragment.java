/*
 * Shows the coin balance above the shop rows and maps each tapped row to an action on
 * TabListActivity. The balance is read only once, when the view is built. Every row except the
 * game row acts only while its condition holds, so a tap on an offer already used is ignored.
 */
package com.dev.spy.simulation;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

// the shop inside TabListActivity: the rows of EkGhantaOver's list, with the same rules
public class ShopFragment extends Fragment {

	TextView coinBal;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		final TabListActivity activity = (TabListActivity) getActivity();

		coinBal = (TextView) view.findViewById(R.id.fragText);
		coinBal.setVisibility(View.VISIBLE);
		coinBal.setText(getString(R.string.coin_bal) + "  " + activity.inputList.getCoinBalance());

		ListView list = (ListView) view.findViewById(R.id.fragList);
		list.setAdapter(new ShopAdapter(activity));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (position == 0) {
					SharedPreferences preferenceFile = activity.getSharedPreferences(StaticVariables.SHARED_PREF_NAME, 0);
					// Rate us is offered only after the front page has allowed it and before the
					// user has rated.
					if (preferenceFile.getBoolean(StaticVariables.TO_SHOW_RATE_US, false)
							&& !preferenceFile.getBoolean(StaticVariables.RATED_US_PREFERENCE, false))
						activity.callItemPurchase(0);
				} else if (position == 1) {
					if (!activity.inputList.isAdRemoved())
						activity.callItemPurchase(1);
				} else if (position == 2) {
					// Buying coins is offered only at a balance of exactly 0; any coins at all
					// make this row do nothing.
					if (activity.inputList.getCoinBalance() == 0)
						activity.callItemPurchase(2);
				} else if (position == 3) {
					activity.callGameForHighScore();
				} else if (!activity.getSharedPreferences(MainActivityShareJyoti.jyotiSharedPrefName, 0)
						.getBoolean(MainActivityShareJyoti.jyotiSharedBooleanKohli, false)) {
					// The last row shares only once: after MainActivityShareJyoti has set its
					// flag, taps are ignored.
					activity.callMASJ();
				}
			}
		});
		return view;
	}
}
