/*
 * Main-thread dispatcher for the bill item screen. Codes 10 and 60 start the load and payment
 * worker threads, and those threads answer with 11, 61 or 90. Because the threads write itemInfo
 * and itemDetail before posting, the handler reads them only after the matching message arrives.
 * Code 61 therefore needs the item to have been loaded first.
 */
package com.ralbetor.ttp.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralbetor.ttp.data.PayResult;

final class BSItemHandler extends Handler {

	private TTPActBSItem activity;

	BSItemHandler(TTPActBSItem activity) {
		this.activity = activity;
	}

	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			new BSItemLoadThread(activity).start();
			break;

		case 11:
			activity.displayItem();
			break;

		case 60:
			new BSPaymentThread(activity).start();
			break;

		case 61:
			// The bundle is the payment result screen's input, built from the loaded item and the
			// server's reply.
			PayResult payResult = (PayResult) msg.obj;
			Bundle bundle = new Bundle();
			bundle.putString("Type", "Pay");
			bundle.putString("CPName", activity.itemInfo.cpName);
			bundle.putString("Price", Integer.toString(activity.itemInfo.price));
			bundle.putString("RESULT_CODE", payResult.resultCode);
			bundle.putString("ResultMsg", payResult.resultMsg);
			bundle.putString("Reason", payResult.reason);
			bundle.putString("ORDER_NO", payResult.orderNo);

			// Code 10 maps to the payment screen; request code 6 tags its result when it returns.
			Intent intent = activity.cTTPView.GetIntent(10);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 6);
			break;

		case 90:
			// obj is the server's msg when it sent one and null after an exception, which falls
			// back to the generic data-error string.
			if (msg.obj != null) {
				activity.messageText.setText((String) msg.obj);
			} else {
				// Passes the resource id, so the int overload of setText resolves the string.
				activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_data"));
			}
			activity.showMessage();
			break;

		case 91:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_set_data"));
			activity.showMessage();
			break;
		}
	}

}
