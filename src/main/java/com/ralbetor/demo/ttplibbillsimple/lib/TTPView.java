/*
 * Builds views and intents for the library screens, finding layouts, ids and strings by name at
 * run time through Resources.getIdentifier in the host app's package. Coupon and history rows
 * inflate a named layout and fill named TextViews through setText. GetIntent maps the numeric
 * screen codes used by the handlers and listeners to concrete activity classes. One instance is
 * bound to one activity and used from that activity's main thread.
 */
package com.ralbetor.demo.ttplibbillsimple.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetor.ttp.api.HistoryItem;
import com.ralbetor.ttp.data.CouponItem;

public class TTPView {

	private final Activity activity;

	public TTPView(Activity activity) {
		this.activity = activity;
	}

	/**
	 * getIdentifier returns 0 when no resource of that name and type exists, so a misspelled name
	 * fails later at the lookup that uses the id.
	 */
	public int getResId(String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	public int getStringResId(String name) {
		return activity.getResources().getIdentifier(name, "string", activity.getPackageName());
	}

	/**
	 * Unlike getStringResId this returns the text itself; a name with no string resource makes
	 * getString throw.
	 */
	public String getResString(String name) {
		return activity.getString(getStringResId(name));
	}

	/**
	 * Codes 2, 4, 10, 12 and 13 open the item, guide, payment, password and coupon screens; any
	 * other code gives null, so callers must only pass mapped codes.
	 */
	public Intent GetIntent(int type) {
		Class<?> target;
		switch (type) {
		case 2: target = ActBSItem.class; break;
		case 4: target = ActItemGuide.class; break;
		case 10: target = ActPayment.class; break;
		case 12: target = ActPassword.class; break;
		case 13: target = ActCoupon.class; break;
		default: return null;
		}
		return new Intent(activity, target);
	}

	public View createCouponView(final CouponItem coupon) {
		View v = inflate("ttp_view_cp");
		setText(v, "ttp_tv_cp_name", coupon.cpName);
		setText(v, "ttp_tv_coupon_name", coupon.couponName);
		// Shows, for example, "3 / 10" for count 3 and maxCount 10.
		setText(v, "ttp_tv_coupon_qty", coupon.count + " / " + coupon.maxCount);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping a row opens the coupon screen (code 13) with the row's seq as CouponSeq;
				// the final coupon parameter is captured by the listener.
				activity.startActivity(GetIntent(13).putExtra("CouponSeq", coupon.seq));
			}
		});
		return v;
	}

	public View createHistoryView(HistoryItem history) {
		View v = inflate("ttp_view_item");
		setText(v, "ttp_tv_item_name", history.name);
		// The price is shown as the plain integer with no grouping or currency, e.g. "12000".
		setText(v, "ttp_tv_item_price", Integer.toString(history.price));
		setText(v, "ttp_tv_regdt", history.date);
		return v;
	}

	/**
	 * Height is in pixels, since LayoutParams sizes are raw pixel values.
	 */
	public View createDivider(int height) {
		View v = new View(activity);
		v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		v.setBackgroundColor(Color.LTGRAY);
		return v;
	}

	/** a row of max stamps, the first count of them filled */
	public View createStampView(int max, int count) {
		LinearLayout row = new LinearLayout(activity);
		for (int i = 0; i < max; i++) {
			View stamp = new View(activity);
			// Each stamp is a 24 by 24 pixel square; a count of zero or less leaves all stamps
			// unfilled, and a count at or above max fills them all.
			stamp.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
			stamp.setBackgroundColor(i < count ? 0xFF2E7D32 : 0xFFBDBDBD);
			row.addView(stamp);
		}
		return row;
	}

	/**
	 * The layout is inflated with no parent, so layout attributes on its root are not applied
	 * until the view is added to a container.
	 */
	public View inflate(String layout) {
		return activity.getLayoutInflater().inflate(
				activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), null);
	}

	private void setText(View v, String id, String text) {
		((TextView) v.findViewById(getResId(id))).setText(text);
	}
}
