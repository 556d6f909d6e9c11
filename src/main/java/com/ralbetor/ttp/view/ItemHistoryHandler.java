package com.ralbetor.ttp.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Main-thread dispatcher for the purchase history screen. 10 starts the list request. 11 shows the
 * list and at once queues 20, which starts downloading images. 21 puts each image into its row,
 * and 90, 91 and 92 show error or empty messages.
 */
final class ItemHistoryHandler extends Handler {

	private TTPActItemHistory activity;

	ItemHistoryHandler(TTPActItemHistory activity) {
		this.activity = activity;
	}

	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showLoading();
			break;

		case 10:
			new ItemHistoryThread(activity).start();
			break;

		case 11:
			activity.showHistoryList();
			// Images are fetched only after the list is shown, so the row views exist when the 21
			// messages arrive.
			activity.handler.sendEmptyMessage(20);
			break;

		case 20:
			new ItemHistoryImageThread(activity).start();
			break;

		case 21:	/* arg1 is the row index, obj the loaded image */
			ImageView imageView = activity.imageViews.get(msg.arg1);
			// A null entry in imageViews is skipped and its image dropped.
			if (imageView != null) {
				imageView.setImageBitmap((Bitmap) msg.obj);
			}
			break;

		case 90:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_data"));
			activity.showMessage();
			break;

		case 91:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_set_data"));
			activity.showMessage();
			break;

		case 92:
			// Unlike the error cases this passes the text itself, which getResString has already
			// looked up.
			activity.messageText.setText(activity.cTTPView.getResString("ttp_msg_empty"));
			activity.showMessage();
			break;
		}
	}

}
