/*
 * Lists the names returned by names(), which subclasses override; here they come from the
 * activity's profilesVisitedByMe. The fragment must sit inside TabListActivity, because
 * getActivity() is cast to it.
 */
package com.dev.spy.simulation;

import java.util.ArrayList;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

// profiles visited by you: the people whose WhatsApp profile pictures the phone keeps
public class ProfileVisitedFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		ArrayList<String> names = names((TabListActivity) getActivity());
		// An empty result shows the noProfilesVisited text. The list below it still gets an
		// adapter, just an empty one.
		if (names.isEmpty()) {
			TextView text = (TextView) view.findViewById(R.id.fragText);
			text.setText(R.string.noProfilesVisited);
			text.setVisibility(View.VISIBLE);
		}
		ListView list = (ListView) view.findViewById(R.id.fragList);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		return view;
	}

	ArrayList<String> names(TabListActivity activity) {
		return activity.profilesVisitedByMe();
	}
}
