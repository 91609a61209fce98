/*
 * Same purchase flow, but it buys remove_ads and only sets the ad-removed flag.
 */
package com.dev.spy.simulation;

// buys the removal of the ads
public class ItemPurchaseActivityAdRemover extends ItemPurchaseActivity {

	@Override
	String sku() {
		return "remove_ads";
	}

	@Override
	void applyPurchase(DetailList data) {
		data.setAdRemoved(true);
	}
}
