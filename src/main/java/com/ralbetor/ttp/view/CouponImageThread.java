/*
 * Worker that downloads each coupon's logo in list order and posts message 21 with the row index
 * in arg1 and the bitmap in obj. One failed download ends the loop, so later rows get no image.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.CouponItem;

final class CouponImageThread extends Thread {

	private final TTPActCouponList activity;

	CouponImageThread(TTPActCouponList activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			for (int i = 0; i < activity.couponListData.coupons.size(); i++) {
				CouponItem coupon = activity.couponListData.coupons.get(i);
				activity.handler.obtainMessage(21, i, 0, TTPApi.getImage(activity, coupon.logo)).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
