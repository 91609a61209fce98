/*
 * Stand-in for the store's in-app billing service, which cannot be had here. It answers unpaid;
 * only a test's own call to setPaidForTest makes it answer paid.
 */
package com.android.vending.billing;

public class StoreBilling {

	static boolean paid = false;

	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	// true when the store says that the item was paid for
	public static boolean purchase(String sku) {
		return paid;
	}
}
