/*
 * Runs one purchase and then closes. On success it loads the data file, lets applyPurchase change
 * it and writes it back. Either way it shows a toast and finishes. Subclasses override only sku()
 * and applyPurchase, so one flow serves every item.
 */
package com.dev.spy.simulation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.android.vending.billing.StoreBilling;

// buys the coins that unlock the app through the store's billing service
public class ItemPurchaseActivity extends Activity {

	final String hiddenFolder = ".important";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (StoreBilling.purchase(sku())) {
			// Built the same way as in NewFrontPage, so the purchase changes the same file the
			// trial gate reads.
			String fileAddress = Environment.getExternalStorageDirectory().getPath() + "/" + hiddenFolder
					+ "/" + StaticVariables.getFileName(getPackageName());
			JsonParser<DetailList> parser = new JsonParser<DetailList>();
			DetailList data = parser.DeSerialize(fileAddress, DetailList.class);
			applyPurchase(data);
			parser.Serialize(data, fileAddress);
			Toast.makeText(getApplicationContext(), R.string.purchaseDone, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), R.string.purchaseNotDone, Toast.LENGTH_LONG).show();
		}
		finish();
	}

	String sku() {
		return "coins";
	}

	void applyPurchase(DetailList data) {
		data.setCoinBalance(data.getCoinBalance() + StaticVariables.coinsNeededToUnlock);
	}
}
