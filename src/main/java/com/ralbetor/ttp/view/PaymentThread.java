/*
 * Worker that submits an item payment with the chosen options. The outcome is stored in payResult,
 * null after an exception. Messages 2 and then 51 are always posted, after success and failure
 * alike, so the handler has to check payResult itself.
 */
package com.ralbetor.ttp.view;

import com.ralbetor.ttp.api.TTPApi;
import com.ralbetor.ttp.data.ItemSummary;
import com.ralbetor.ttp.data.PayResult;

import java.net.URLEncoder;

final class PaymentThread extends Thread {

	private final TTPActItem activity;

	PaymentThread(TTPActItem activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			StringBuilder options = new StringBuilder();
			// Null slots are skipped. For optionValues ids A, null, B and a selection holding C
			// the string becomes "A,B,C,", trailing comma included; selection ids follow the map's
			// iteration order.
			for (int i = 0; i < activity.optionValues.length; i++) {
				if (activity.optionValues[i] != null) {
					options.append(activity.optionValues[i].id).append(',');
				}
			}
			for (String id : activity.selection.keySet()) {
				options.append(id).append(',');
			}
			String user = activity.session.getUserKey();
			String query = "pay?seq=" + URLEncoder.encode(activity.itemSeq, "UTF-8")
					+ "&price=" + activity.price
					+ "&user=" + (user == null ? "" : URLEncoder.encode(user, "UTF-8"))
					+ "&options=" + URLEncoder.encode(options.toString(), "UTF-8");
			activity.payResult = new PayResult(TTPApi.get(activity, query));
		} catch (Exception e) {
			e.printStackTrace();
			activity.payResult = null;
		}
		activity.handler.sendEmptyMessage(2);
		activity.handler.sendEmptyMessage(51);
	}
}
