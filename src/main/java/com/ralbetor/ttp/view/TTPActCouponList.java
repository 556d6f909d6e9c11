/*
 * Lists coupons on a login-required screen. StartTTPActivity finds the list container and posts
 * message 10 after 50 ms, and CouponListHandler calls showCouponList once couponListData is
 * filled. Each row's logo view is kept in logoViews under its row index, so a loaded logo can be
 * set on its own row.
 */
package com.ralbetor.ttp.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralbetor.ttp.data.CouponItem;
import com.ralbetor.ttp.data.CouponListData;

import java.util.HashMap;

public class TTPActCouponList extends TTPActBase {
	
	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();
		
		loginRequired = true;
		logoViews = new HashMap<>();
		
		try {			
			contentsList = (LinearLayout) findViewById(cTTPView.getResId("ttp_ll_contents_list"));	
		} catch (Exception e) {			
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_error_set_data"), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		handler.sendEmptyMessageDelayed(10, 50);
	}
	
	void showCouponList() {
		// The container is emptied first, so a redraw does not stack rows on top of earlier ones.
		contentsList.removeAllViews();
		for (int i = 0; i < couponListData.coupons.size(); i++) {
			CouponItem coupon = couponListData.coupons.get(i);
			View v = cTTPView.createCouponView(coupon);
			logoViews.put(i, v.findViewById(cTTPView.getResId("ttp_iv_cp_logo")));
			contentsList.addView(v);
			// Dividers go only between rows: 3 coupons give 3 rows and 2 dividers.
			if (i < couponListData.coupons.size() - 1) {
				contentsList.addView(cTTPView.createDivider(5));
			}
		}
		
		// The content is shown and both the loading and message layouts are hidden, even when the
		// list has no coupons.
		contentsLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.INVISIBLE);
		messageLayout.setVisibility(View.INVISIBLE);
	}
	
	LinearLayout contentsList;
	
	HashMap<Integer, ImageView> logoViews;	
	
	CouponListData couponListData;
	
	Handler handler = new CouponListHandler(this);
}
