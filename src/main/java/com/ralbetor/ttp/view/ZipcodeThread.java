/*
 * Background lookup for the postal code screen. It calls TTPApi.get on the zipcode endpoint with
 * the keyword URL-encoded as UTF-8 and answers only through the activity's handler. A result other
 * than "00", or any exception, gives 90; an empty zipcodes array gives 92; otherwise 11.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;

import org.json.JSONObject;

import java.net.URLEncoder;

final class ZipcodeThread extends Thread {

	private final TTPActZipcode activity;
	private final String keyword;

	ZipcodeThread(TTPActZipcode activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override public void run() {
		try {
			JSONObject json = TTPApi.get(activity, "zipcode?keyword=" + URLEncoder.encode(keyword, "UTF-8"));
			if (!json.optString("result").equals("00")) {
				activity.handler.sendEmptyMessage(90);
				return;
			}
			// Stored before the message is sent, so showZipcodes only runs once the array is set;
			// getJSONArray throws on a missing key, which ends in message 90.
			activity.zipcodes = json.getJSONArray("zipcodes");
			activity.handler.sendEmptyMessage(activity.zipcodes.length() == 0 ? 92 : 11);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
