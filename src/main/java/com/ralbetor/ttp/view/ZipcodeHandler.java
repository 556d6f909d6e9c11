/*
 * Main-thread dispatcher for the postal code screen. Message 10 shows loading and starts
 * ZipcodeThread, 11 draws the results, and 90 and 92 show the data-error and no-data messages; any
 * other code is ignored.
 */
package com.ralbetor.ttp.view;

import android.os.Handler;
import android.os.Message;

final class ZipcodeHandler extends Handler {

	private TTPActZipcode activity;

	ZipcodeHandler(TTPActZipcode activity) {
		this.activity = activity;
	}

	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			activity.showLoading();
			// The keyword is read and trimmed here on the main thread, before the thread starts,
			// so the thread never touches the input view.
			new ZipcodeThread(activity, activity.keywordInput.getText().toString().trim()).start();
			break;

		case 11:
			activity.showZipcodes();
			break;

		case 90:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_data"));
			activity.showMessage();
			break;

		case 92:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_no_data"));
			activity.showMessage();
			break;
		}
	}

}
