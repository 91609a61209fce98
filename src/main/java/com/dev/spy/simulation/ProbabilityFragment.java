/*
 * Reuses the visitor list and its load-more button. Each row shows a probability instead of hours,
 * and load-more asks the activity for more of this list.
 */
package com.dev.spy.simulation;

// the timeline's visitors, each with the probability of the visit
public class ProbabilityFragment extends TimeFragment {

	@Override
	void loadMore(TabListActivity activity) {
		activity.moreProbabilityClicked();
	}

	// the more recent the visit, the likelier: 96% after an hour, 50% after a day
	@Override
	String rowText(String name, int hours) {
		// Integer division truncates: 2 hours gives 2400 / 26 = 92, and 0 hours gives 100.
		return getString(R.string.probabilityRow, name, 100 * 24 / (24 + hours));
	}
}
