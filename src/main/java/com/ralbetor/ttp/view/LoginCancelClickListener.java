package com.ralbetor.ttp.view;

import android.view.View;

/**
 * Cancel button of the password screen; it finishes the screen without setting a result.
 */
final class LoginCancelClickListener implements View.OnClickListener {

	private TTPActPassword password;

	LoginCancelClickListener(TTPActPassword password) {
		this.password = password;
	}

	@Override public final void onClick(View v) {
		password.finish();
	}
}
