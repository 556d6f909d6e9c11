/*
 * Shows one shop's stamp coupon and lets its count change. StartTTPActivity reads CouponSeq and
 * binds the views and click listeners. With a session it posts message 10 to CouponHandler.
 * Without one it opens GetIntent(12) with request 1 and loads only after a RESULT_OK reply.
 * showCoupon fills the views from couponData, and applyCouponResult updates the count after an add
 * or a use.
 */
package com.ralbetor.ttp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetor.ttp.data.CouponData;
import com.ralbetor.ttp.data.ItemInfo;

public class TTPActCoupon extends TTPActBase {
	
	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		loginRequired = true;
		// qty starts at 1, and applyCouponResult sets it back to 1 after every result.
		qty = 1;
		couponKey = "";
		
		try {			
			Bundle extras = getIntent().getExtras();
			couponSeq = extras.getString("CouponSeq");
			
			scrollView = (ScrollView) findViewById(cTTPView.getResId("ttp_sv_contents"));
			
			logoView = (ImageView) findViewById(cTTPView.getResId("ttp_iv_cp_logo"));
			shopNameText = (TextView) findViewById(cTTPView.getResId("ttp_tv_cp_name"));
			shopTelText = (TextView) findViewById(cTTPView.getResId("ttp_tv_cp_tel"));
			shopAddrText = (TextView) findViewById(cTTPView.getResId("ttp_tv_cp_addr"));
			
			couponLayout = (LinearLayout) findViewById(cTTPView.getResId("ttp_ll_coupon"));
			couponNameText = (TextView) findViewById(cTTPView.getResId("ttp_tv_coupon_name"));
			qtyText = (TextView) findViewById(cTTPView.getResId("ttp_tv_qty"));
			couponQtyText = (TextView) findViewById(cTTPView.getResId("ttp_tv_coupon_qty"));
			
			ImageView qtyPlusBtn = (ImageView) findViewById(cTTPView.getResId("ttp_iv_qty_plus"));
			ImageView qtyMinusBtn = (ImageView) findViewById(cTTPView.getResId("ttp_iv_qty_minus"));
			Button couponAddBtn = (Button) findViewById(cTTPView.getResId("ttp_btn_coupon_add"));
			Button couponUseBtn = (Button) findViewById(cTTPView.getResId("ttp_btn_coupon_use"));
			
			qtyPlusBtn.setOnClickListener(new QtyPlusClickListener(this));
			qtyMinusBtn.setOnClickListener(new QtyMinusClickListener(this));
			couponAddBtn.setOnClickListener(new CouponAddClickListener(this));
			couponUseBtn.setOnClickListener(new CouponUseClickListener(this));
			
			// Without a login, the data load waits for onActivityResult to see request 1 with
			// RESULT_OK.
			if (session.isLoggedIn()) {
				handler.sendEmptyMessageDelayed(10, 50);
			} else {
				startActivityForResult(cTTPView.GetIntent(12), 1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_error_set_data"), Toast.LENGTH_SHORT).show();
			finish();
			
			return;
		}		
	}

	String couponSeq;
	
	ScrollView scrollView;
	
	ImageView logoView;
	TextView shopNameText;
	TextView shopTelText;
	TextView shopAddrText;
	
	ViewGroup couponLayout;
	TextView couponNameText;
	TextView qtyText;
	TextView couponQtyText;
	
	ItemInfo couponInfo;
	
	Bitmap bitmap;
	
	CouponData couponData;
	
	/**
	 * Starts empty on every StartTTPActivity.
	 */
	String couponKey;
	boolean couponFlag;
	int qty;
	
	Handler handler = new CouponHandler(this);

	@Override
	public void onBackPressed() {
		finish();
	}
	
	void applyCouponResult(String type) {
		// "1" adds the selected quantity, anything else takes one full coupon off
		if (type.equals("1")) {
			couponData.count = couponData.count + qty;
		} else {
			couponData.count = couponData.count - couponData.maxCount;
		}
		// qtyText is reset together with qty, so the shown quantity matches the field.
		qty = 1;
		qtyText.setText("1");
		couponQtyText.setText(String.format("%d / %d", couponData.count, couponData.maxCount));
	}
	
	void showCoupon() {
		try {
			shopNameText.setText(couponData.cpName);
			shopTelText.setText(couponData.cpTel);
			shopAddrText.setText(couponData.cpAddr);
			// The stamp view is appended rather than replaced, so each call adds another one to
			// couponLayout.
			couponLayout.addView(cTTPView.createStampView(couponData.maxCount, couponData.count));
			couponNameText.setText(couponData.couponName);
			couponQtyText.setText(String.format("%d / %d", couponData.count, couponData.maxCount));
			// The content becomes visible only after every field is set; an exception above leaves
			// the loading view up and posts 91.
			loadingLayout.setVisibility(View.INVISIBLE);
			contentsLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(91);
		}
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
            	handler.sendEmptyMessageDelayed(10, 50);
            } else {
            	// A cancelled or failed login closes the screen instead of loading.
            	finish();
            }
        }
    }
}
