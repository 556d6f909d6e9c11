package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.ItemInfo;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Worker that loads an item for the item screen and stores the parsed ItemInfo before it checks
 * the result, so itemData, errorMsg included, is set even on failure. Result "00" posts 11, "81"
 * posts 81, and any other result or an exception posts 90.
 */
final class ItemLoadThread extends Thread {

	private final TTPActItem activity;

	ItemLoadThread(TTPActItem activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			JSONObject json = TTPApi.get(activity, "item?seq=" + URLEncoder.encode(activity.itemSeq, "UTF-8") + "&ver=" + TTPApi.VERSION);
			activity.itemData = new ItemInfo(json);
			String result = json.optString("result");
			activity.handler.sendEmptyMessage(result.equals("00") ? 11 : result.equals("81") ? 81 : 90);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
