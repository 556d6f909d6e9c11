/*
 * Worker that downloads each history row's image in order and posts 21 with the row index and
 * bitmap. The first failed download stops the loop silently, so later rows keep no image.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.HistoryItem;
import com.ralbetor.ttp.api.TTPApi;

final class ItemHistoryImageThread extends Thread {

	private final TTPActItemHistory activity;

	ItemHistoryImageThread(TTPActItemHistory activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			for (int i = 0; i < activity.historyItems.size(); i++) {
				HistoryItem history = activity.historyItems.get(i);
				activity.handler.obtainMessage(21, i, 0, TTPApi.getImage(activity, history.image)).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
