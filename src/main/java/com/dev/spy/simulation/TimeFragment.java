/*
 * Builds one row per visitor, up to the activity's itemCount, and hides names while the data is
 * locked. onCreateView wires the load-more button and fills the list. updateItemCount can be
 * called again after itemCount grows to rebuild the rows. Subclasses change only the row text and
 * which load-more method the activity runs.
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

// who viewed my profile: the first itemCount visitors of TabListActivity's inputList
public class TimeFragment extends Fragment {

	public interface TabElementClickedListener {
		void onTabElementClicked(String tag, int iconCounter);
	}

	ListView list;
	TextView loadMoreFloat;
	boolean loadMoreclickable = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		list = (ListView) view.findViewById(R.id.fragList);
		loadMoreFloat = (TextView) view.findViewById(R.id.loadMore);
		loadMoreFloat.setVisibility(View.VISIBLE);
		loadMoreFloat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is disabled before the request is made, so repeated taps cannot ask
				// twice.
				loadMoreclickable = false;
				loadMoreFloat.setClickable(loadMoreclickable);
				loadMoreFloat.setEnabled(loadMoreclickable);
				loadMore((TabListActivity) getActivity());
			}
		});
		updateItemCount();
		return view;
	}

	void loadMore(TabListActivity activity) {
		activity.moreTimeClicked();
	}

	public void updateItemCount() {
		TabListActivity activity = (TabListActivity) getActivity();
		DetailList inputList = activity.inputList;
		ArrayList<Detail> details = inputList.getDetailList();
		// The activity learns the full count even when only itemCount rows are shown.
		activity.totalCount = details.size();
		boolean unlocked = inputList.getCoinBalance() >= StaticVariables.coinsNeededToUnlock;

		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < activity.itemCount && i < details.size(); i++) {
			String name = details.get(i).getName();
			// Locked rows keep a real name only at indices listed in positionsToShow; with [0, 3],
			// only rows 0 and 3 show names.
			if (!unlocked && !inputList.getPositionsToShow().contains(i))
				name = getString(R.string.hiddenName);
			rows.add(rowText(name, details.get(i).getTime()));
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
	}

	String rowText(String name, int hours) {
		return getString(R.string.hoursAgo, name, hours);
	}
}
