/*
 * Worker that submits a bill payment: it sends the item's seq, the loaded price and the text typed
 * into juminInput. It posts the parsed PayResult as message 61 whatever its result code, and only
 * an exception posts 90.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.PayResult;

import java.net.URLEncoder;

final class BSPaymentThread extends Thread {

	private final TTPActBSItem activity;

	BSPaymentThread(TTPActBSItem activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			String query = "pay?seq=" + URLEncoder.encode(activity.itemSeq, "UTF-8")
					+ "&price=" + activity.itemInfo.price
					+ "&jumin=" + URLEncoder.encode(activity.juminInput.getText().toString(), "UTF-8");
			activity.handler.obtainMessage(61, new PayResult(TTPApi.get(activity, query))).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(90);
		}
	}
}
