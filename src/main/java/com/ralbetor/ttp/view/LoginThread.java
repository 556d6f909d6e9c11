/*
 * Worker that sends the phone and typed password to the login request. On "00" it posts 11 with
 * the returned key. Result "12" posts 12 and anything else posts 90; a reply without a key throws
 * in getString and also posts 90.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;

import org.json.JSONObject;

import java.net.URLEncoder;

final class LoginThread extends Thread {

	private final TTPActPassword activity;

	LoginThread(TTPActPassword activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			JSONObject json = TTPApi.get(activity, "login?phone=" + URLEncoder.encode(activity.phone, "UTF-8")
					+ "&password=" + URLEncoder.encode(activity.passwordInput.getText().toString(), "UTF-8"));
			String result = json.optString("result");
			if (result.equals("00")) {
				activity.handler.obtainMessage(11, json.getString("key")).sendToTarget();
			} else {
				activity.handler.sendEmptyMessage(result.equals("12") ? 12 : 90);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
