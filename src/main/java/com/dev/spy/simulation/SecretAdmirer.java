/*
 * Same list screen as ProfileVisitedFragment, but filled from the saved admirer list instead.
 */
package com.dev.spy.simulation;

import java.util.ArrayList;

// the five names of the saved admirer list
public class SecretAdmirer extends ProfileVisitedFragment {

	@Override
	ArrayList<String> names(TabListActivity activity) {
		return activity.inputList.getAdmirerList();
	}
}
