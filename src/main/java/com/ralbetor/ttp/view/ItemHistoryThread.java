/*
 * Worker that fetches the user's purchase history. A non-"00" result posts 90. Otherwise it parses
 * every row, publishes the list to historyItems, and posts 92 when empty or 11 when there are
 * rows. Any exception, including a missing items array or a key-less session, posts 90.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.HistoryItem;
import com.ralbetor.ttp.api.TTPApi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

final class ItemHistoryThread extends Thread {

	private final TTPActItemHistory activity;

	ItemHistoryThread(TTPActItemHistory activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			JSONObject json = TTPApi.get(activity, "history?user=" + URLEncoder.encode(activity.session.getUserKey(), "UTF-8"));
			if (!json.optString("result").equals("00")) {
				activity.handler.sendEmptyMessage(90);
				return;
			}
			ArrayList<HistoryItem> items = new ArrayList<>();
			// getJSONArray and getJSONObject throw on a missing array or a non-object element, so
			// a malformed list goes to 90 instead of an empty screen.
			JSONArray array = json.getJSONArray("items");
			for (int i = 0; i < array.length(); i++) {
				items.add(new HistoryItem(array.getJSONObject(i)));
			}
			// The full list is assigned in one step before the message, so the handler never sees
			// a half-filled list.
			activity.historyItems = items;
			activity.handler.sendEmptyMessage(items.isEmpty() ? 92 : 11);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
