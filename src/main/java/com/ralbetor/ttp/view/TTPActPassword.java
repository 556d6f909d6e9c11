/*
 * Password entry screen. It stores the device's line number in phone, keeps the password field,
 * and hands OK and Cancel to LoginClickListener and LoginCancelClickListener, which reach back
 * into these package-visible fields; the contents panel is shown at once.
 */
package com.ralbetor.ttp.view;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.EditText;

public class TTPActPassword extends TTPActBase {

	Handler handler = new PasswordHandler(this);

	String phone;
	EditText passwordInput;

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		// getLine1Number can return null or an empty string when no number is readable, so phone
		// may hold either.
		phone = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		passwordInput = (EditText) findViewById(cTTPView.getResId("ttp_et_password"));
		findViewById(cTTPView.getResId("ttp_btn_ok")).setOnClickListener(new LoginClickListener(this));
		findViewById(cTTPView.getResId("ttp_btn_cancel")).setOnClickListener(new LoginCancelClickListener(this));
		showContents();
	}
}
