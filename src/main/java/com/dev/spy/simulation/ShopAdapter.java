/*
 * Shop rows drawn in the same way as the front page. The icon order must match the shopOptions
 * strings and the positions ShopFragment checks.
 */
package com.dev.spy.simulation;

import android.content.Context;

// the five ways to get coins (rate us, remove ads, buy coins, play game, share), drawn as the front page's rows
public class ShopAdapter extends FrontPageAdapter {

	public ShopAdapter(Context c) {
		super(c, c.getResources().getStringArray(R.array.shopOptions), new int[] { R.drawable.ic_rate,
				R.drawable.ic_no_ads, R.drawable.ic_shop, R.drawable.game, R.drawable.ic_share });
		setItemCount(5);
	}
}
