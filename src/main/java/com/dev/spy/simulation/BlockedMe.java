/*
 * Shows one line about who has blocked the user. Once the coin balance reaches coinsNeededToUnlock
 * it shows the blockedNobody text with daysComparison filled in; below that it shows the locked
 * text. setTextFunction needs onCreateView to have run first, because it writes to the TextView
 * found there.
 */
package com.dev.spy.simulation;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BlockedMe extends Fragment {

	TextView text;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		text = (TextView) view.findViewById(R.id.fragText);
		text.setVisibility(View.VISIBLE);
		return view;
	}

	public void setTextFunction(int coinBalance, int daysComparison) {
		if (coinBalance >= StaticVariables.coinsNeededToUnlock)
			text.setText(getString(R.string.blockedNobody, daysComparison));
		else
			text.setText(R.string.blockedLocked);
	}
}
