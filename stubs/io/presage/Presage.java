/* Stand-in for the Ogury (Presage) ad SDK: it never finds an ad and says so. */
package io.presage;

import io.presage.utils.IADHandler;

public class Presage {

	static final Presage instance = new Presage();

	public static Presage getInstance() {
		return instance;
	}

	public void adToServe(String type, IADHandler handler) {
		// Answers at once, always not found, while the SDK first tries to fetch and may report
		// onAdFound.
		handler.onAdNotFound();
	}
}
