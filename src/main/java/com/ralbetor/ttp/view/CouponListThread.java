/*
 * Worker that loads the logged-in user's coupons. A non-"00" result or an exception posts 90;
 * otherwise it stores couponListData and posts 92 for an empty list or 11 for rows to show.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.CouponListData;

import org.json.JSONObject;

import java.net.URLEncoder;

final class CouponListThread extends Thread {

	private final TTPActCouponList activity;

	CouponListThread(TTPActCouponList activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			// The user key is encoded, so a logged-out session with no key makes encode throw, and
			// that is reported as 90.
			JSONObject json = TTPApi.get(activity, "coupons?user=" + URLEncoder.encode(activity.session.getUserKey(), "UTF-8"));
			if (!json.optString("result").equals("00")) {
				activity.handler.sendEmptyMessage(90);
				return;
			}
			activity.couponListData = new CouponListData(json);
			activity.handler.sendEmptyMessage(activity.couponListData.coupons.isEmpty() ? 92 : 11);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
