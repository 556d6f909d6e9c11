/*
 * Worker for the coupon add and use requests. It sends the request, then posts 32 with its type on
 * result "00", or 33 with the server's msg ("" if absent) otherwise; an exception posts 90.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;

import org.json.JSONObject;

import java.net.URLEncoder;

final class CouponUpdateThread extends Thread {

	private final TTPActCoupon activity;
	private final String type;

	/** type "1" adds the chosen quantity, "2" uses one full coupon */
	CouponUpdateThread(TTPActCoupon activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	@Override public void run() {
		try {
			// With type "1", qty 3 and seq "A7" the query starts "coupon_add?qty=3&seq=A7&user=";
			// any other type builds "coupon_use?seq=...". qty is read at run time, so the value
			// shown when the request starts is the one sent.
			String query = (type.equals("1") ? "coupon_add?qty=" + activity.qty + "&" : "coupon_use?")
					+ "seq=" + URLEncoder.encode(activity.couponSeq, "UTF-8")
					+ "&user=" + URLEncoder.encode(activity.session.getUserKey(), "UTF-8");
			JSONObject json = TTPApi.get(activity, query);
			if (json.optString("result").equals("00")) {
				activity.handler.obtainMessage(32, type).sendToTarget();
			} else {
				activity.handler.obtainMessage(33, json.optString("msg")).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
