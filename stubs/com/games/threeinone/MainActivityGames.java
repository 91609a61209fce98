/* Stand-in for the separate game module: a screen that shows its name. */
package com.games.threeinone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivityGames extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText("MainActivityGames");
		setContentView(name);
	}
}
