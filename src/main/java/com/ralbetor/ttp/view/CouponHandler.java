package com.ralbetor.ttp.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Main-thread dispatcher for the coupon screen. 10 starts loading and 11 shows the loaded coupon.
 * 30 and 31 start an add or use request, and the update thread answers with 32 on success or 33
 * with the server's text. 90 and 91 replace the content with an error message.
 */
final class CouponHandler extends Handler {

	private TTPActCoupon activity;

	CouponHandler(TTPActCoupon activity) {
		this.activity = activity;
	}

	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			new CouponLoadThread(activity).start();
			break;

		case 11:
			activity.showCoupon();
			// The bitmap was fetched by the load thread before it posted 11, and a null bitmap
			// clears the logo.
			activity.logoView.setImageBitmap(activity.bitmap);
			break;

		case 30:
			// "1" selects the add request with the current qty and "2" the use request.
			new CouponUpdateThread(activity, "1").start();
			break;

		case 31:
			new CouponUpdateThread(activity, "2").start();
			break;

		case 32:	/* obj is the type: "1" added, "2" used */
			// The coupon is updated before the toast, and the same type string picks which success
			// message is shown.
			activity.applyCouponResult((String) msg.obj);
			Toast.makeText(activity.getApplicationContext(), activity.cTTPView.getStringResId(
					msg.obj.equals("1") ? "ttp_msg_coupon_add_success" : "ttp_msg_coupon_use_success"), Toast.LENGTH_SHORT).show();
			break;

		case 33:	/* obj is the server's message */
			Toast.makeText(activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;

		case 90:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_data"));
			activity.showMessage();
			break;

		case 91:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_set_data"));
			activity.showMessage();
			break;
		}
	}

}
