/*
 * Worker that fetches one item by itemSeq with the API version attached. Only result "00" fills
 * itemInfo and itemDetail from the same JSON and posts 11. Other results post 90 with the server's
 * msg, or null when there is none, and any exception posts 90 with no message.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.ItemDetail;
import com.ralbetor.ttp.data.ItemInfo;

import org.json.JSONObject;

import java.net.URLEncoder;

final class BSItemLoadThread extends Thread {

	private final TTPActBSItem activity;

	BSItemLoadThread(TTPActBSItem activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			// URL-encoding keeps a seq containing characters such as & or = from breaking the
			// query.
			JSONObject json = TTPApi.get(activity, "item?seq=" + URLEncoder.encode(activity.itemSeq, "UTF-8") + "&ver=" + TTPApi.VERSION);
			if ("00".equals(json.optString("result"))) {
				// Both fields are assigned before message 11 is posted, so the handler sees them
				// filled when it displays the item.
				activity.itemInfo = new ItemInfo(json);
				activity.itemDetail = new ItemDetail(json);
				activity.handler.sendEmptyMessage(11);
			} else {
				activity.handler.obtainMessage(90, json.optString("msg", null)).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
