/*
 * Supplies front-page menu rows, each an icon to the left of a text label, all sized from
 * StaticVariables.screenWidth. The caller passes parallel label and image arrays and must call
 * setItemCount, because getCount returns that value and it starts at zero, which leaves the list
 * empty.
 */
package com.dev.spy.simulation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FrontPageAdapter extends BaseAdapter {

	String options[];
	int imageAddresses[];

	Context mContext;
	int LRMargin;
	int textTopMargin;
	float textSize;
	int itemCount;
	int iconSize;
	/**
	 * Has five entries and colors[position] is read for every row, so positions of five or more
	 * throw.
	 */
	String colors[]={
			"22,160,133",
			"230,126,34",
			"41,128,185",
			"142,68,173",
			"44,62,80"
	};

	public FrontPageAdapter(Context c,String[] options_arg,int[] images) {

		mContext=c;
		options=options_arg;
		imageAddresses=images;
	}


	@Override
	public int getCount() {
		return getItemCount();
	}

	/**
	 * Returns null and 0 for every row, so click handlers have to rely on the position.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;


		// A fresh row is inflated on every call, so no layout state carries over between rows.
		row=LayoutInflater.from(mContext).inflate(R.layout.adapter_frontpage, parent, false);
		RelativeLayout item_container = (RelativeLayout) row.findViewById(R.id.itemContainer);

		String colorVal[]=colors[position].split(",");

		// On a 1080 px wide screen: LRMargin = 30, iconSize = 154, textTopMargin = 86.
		LRMargin = (int) (StaticVariables.screenWidth/35.0);
		iconSize = (int) (StaticVariables.screenWidth/7.0);
		textTopMargin = (int)(StaticVariables.screenWidth*(2.0)/25);
		// Integer division happens before the float conversion: 1080/22 gives 49, used as 49 px.
		textSize = (StaticVariables.screenWidth/22); 
		TextView tv=(TextView) row.findViewById(R.id.textView1_FP);
		ImageView icon=(ImageView) row.findViewById(R.id.contactImage_FP);

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
				(iconSize, iconSize);

		relativeParams.addRule (RelativeLayout.ALIGN_PARENT_LEFT);
		relativeParams.topMargin =  LRMargin;
		relativeParams.bottomMargin = LRMargin;
		relativeParams.leftMargin = LRMargin ;

		icon.setImageResource(imageAddresses[position]);
		icon.setLayoutParams(relativeParams);

		// Leaves room for the icon and margins: 1080*6/7 = 925.7, minus 90, gives 835 px at 1080
		// wide.
		int maxTvWidth = (int) ((StaticVariables.screenWidth * 6.0)/7 - LRMargin*3);

		RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams
				(maxTvWidth, LayoutParams.WRAP_CONTENT);

		relativeParams2.addRule(RelativeLayout.RIGHT_OF,icon.getId());
		relativeParams2.topMargin = textTopMargin;
		relativeParams2.leftMargin = (int) (LRMargin * (1.75));

		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		tv.setLayoutParams(relativeParams2);

		tv.setText(options[position]);

		row.setBackgroundResource(R.drawable.rectangle_stroke);
		return row;
	}

}
