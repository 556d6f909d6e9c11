/*
 * Worker that loads one coupon for couponSeq and the current user. On result "00" it stores
 * couponData and then downloads its logo, so message 11 arrives with both ready. Any other result
 * or any exception posts 90.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.CouponData;

import org.json.JSONObject;

import java.net.URLEncoder;

final class CouponLoadThread extends Thread {

	private final TTPActCoupon activity;

	CouponLoadThread(TTPActCoupon activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			JSONObject json = TTPApi.get(activity, "coupon?seq=" + URLEncoder.encode(activity.couponSeq, "UTF-8")
					+ "&user=" + URLEncoder.encode(activity.session.getUserKey(), "UTF-8"));
			if (!json.optString("result").equals("00")) {
				activity.handler.sendEmptyMessage(90);
				return;
			}
			activity.couponData = new CouponData(json);
			// A failed logo download throws and is reported as 90, even though the coupon data
			// itself was read.
			activity.bitmap = TTPApi.getImage(activity, activity.couponData.logo);
			activity.handler.sendEmptyMessage(11);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
