/*
 * A dialog that shows a message, optionally beside the phoolImage view. Its setters only store
 * values that onCreate reads once. So setPhoolVisible, messageString and setScreenDimens must all
 * be called before the dialog is first shown.
 */
package com.dev.spy.simulation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

// progress dialog: the "phool" image beside a message
public class CustomDialog extends Dialog {

	boolean phoolVisible;
	String message;
	int screenWidth;
	int screenHeight;

	public CustomDialog(Context context) {
		super(context, R.style.Theme_Custom_Dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		findViewById(R.id.phoolImage).setVisibility(phoolVisible ? View.VISIBLE : View.GONE);
		TextView messageView = (TextView) findViewById(R.id.dialogMessage);
		// The text size is a twentieth of the shorter screen side in pixels, e.g. 480 by 800 gives
		// 24 px; with no dimensions set it is 0.
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(screenWidth, screenHeight) / 20.0f);
		messageView.setText(message);
	}

	public void setPhoolVisible(boolean visible) {
		phoolVisible = visible;
	}

	public void messageString(String message) {
		this.message = message;
	}

	public void setScreenDimens(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
}
