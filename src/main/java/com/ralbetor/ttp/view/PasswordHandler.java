/*
 * Main-thread dispatcher for the password screen. 10 starts the login thread. 11 stores the key in
 * the session, returns RESULT_OK and closes the screen, while 12 and 90 only toast, so the user
 * can try again.
 */
package com.ralbetor.ttp.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PasswordHandler extends Handler {

	private TTPActPassword activity;

	PasswordHandler(TTPActPassword activity) {
		this.activity = activity;
	}

	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			new LoginThread(activity).start();
			break;

		case 11:	/* obj is the user's key */
			// The key is stored before finish, so a later isLoggedIn check sees the user as logged
			// in.
			activity.session.login((String) msg.obj);
			activity.setResult(TTPActPassword.RESULT_OK);
			activity.finish();
			break;

		case 12:
			Toast.makeText(activity.getApplicationContext(), activity.cTTPView.getStringResId("ttp_msg_valid_wrong_password"), Toast.LENGTH_SHORT).show();
			break;

		case 90:
			Toast.makeText(activity.getApplicationContext(), activity.cTTPView.getStringResId("ttp_msg_error_data"), Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
