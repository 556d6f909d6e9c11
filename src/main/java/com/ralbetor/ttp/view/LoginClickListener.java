package com.ralbetor.ttp.view;

import android.view.View;
import android.widget.Toast;

/**
 * Login button. It toasts and stops when the password field is empty; otherwise it queues message
 * 10 so the handler starts the login thread.
 */
final class LoginClickListener implements View.OnClickListener {

	private TTPActPassword password;

	LoginClickListener(TTPActPassword password) {
		this.password = password;
	}

	@Override public final void onClick(View v) {
		if (password.passwordInput.getText().toString().length() == 0) {
			Toast.makeText(password.getApplicationContext(), password.cTTPView.getStringResId("ttp_msg_valid_empty_password"), Toast.LENGTH_SHORT).show();
			return;
		}
		password.handler.sendEmptyMessage(10);
	}
}
