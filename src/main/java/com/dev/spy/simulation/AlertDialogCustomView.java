/*
 * Shows a titled message with an OK button and an optional cancel button, styled from values the
 * caller stores through the setters. The setters only fill fields, and onCreate reads them once
 * when the dialog is first built. So every setter must run before the dialog is shown, and later
 * calls leave the views as they are. Either button dismisses the dialog first and then calls back
 * the Context given to the constructor. That Context must implement AlertInterface, or the tap
 * throws ClassCastException.
 */
package com.dev.spy.simulation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

// message dialog whose buttons call back the activity that made it
public class AlertDialogCustomView extends Dialog {

	/**
	 * Callbacks for the two buttons; each one runs after the dialog has already been dismissed.
	 */
	public interface AlertInterface {
		void onOKPressed();

		void onCancelPressed();
	}

	Context mContext;
	boolean cancelButtonVisibility;
	boolean rateUs;
	int bgResource;
	int screenWidth;
	int screenHeight;
	int headerColor;
	int textColor;
	float messageTextSize;
	String alertTitle;
	String message;

	public AlertDialogCustomView(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);

		View root = findViewById(R.id.alertRoot);
		root.setBackgroundResource(bgResource);
		// The dialog is at least 80% of the screen width: 480 px gives a minimum of 384 px, and a
		// width that was never set gives a minimum of 0.
		root.setMinimumWidth((int) (screenWidth * 0.8));

		TextView title = (TextView) findViewById(R.id.alertTitle);
		title.setBackgroundColor(headerColor);
		title.setText(alertTitle);

		TextView messageView = (TextView) findViewById(R.id.alertMessage);
		messageView.setTextColor(textColor);
		// messageTextSize is applied as raw pixels, not as scaled sp.
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
		// Long messages stop at half the screen height, e.g. 400 px on an 800 px screen, and the
		// rest is cut off in the view.
		messageView.setMaxHeight(screenHeight / 2);
		messageView.setText(message);

		Button ok = (Button) findViewById(R.id.alertOk);
		ok.setText(rateUs ? R.string.rateNow : R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				((AlertInterface) mContext).onOKPressed();
			}
		});

		Button cancel = (Button) findViewById(R.id.alertCancel);
		cancel.setText(rateUs ? R.string.later : R.string.cancel);
		// GONE rather than INVISIBLE, so a hidden cancel button leaves no empty gap beside OK.
		cancel.setVisibility(cancelButtonVisibility ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				((AlertInterface) mContext).onCancelPressed();
			}
		});
	}

	public void setCancelButtonVisibility(boolean visible) {
		cancelButtonVisibility = visible;
	}

	public void setRateUsTrue(boolean rateUs) {
		this.rateUs = rateUs;
	}

	public void setBgResource(int bgResource) {
		this.bgResource = bgResource;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setHeaderColor(int headerColor) {
		this.headerColor = headerColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setMessageTextSize(float messageTextSize) {
		this.messageTextSize = messageTextSize;
	}

	public void setAlertTitle(String alertTitle) {
		this.alertTitle = alertTitle;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
