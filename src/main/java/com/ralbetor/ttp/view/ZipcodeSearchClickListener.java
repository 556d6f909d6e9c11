/*
 * Search button handler: a keyword that is empty or only whitespace shows the mandatory-field
 * toast and sends nothing; otherwise it posts message 10, and ZipcodeHandler reads and trims the
 * same field again.
 */
package com.ralbetor.ttp.view;

import android.view.View;
import android.widget.Toast;

final class ZipcodeSearchClickListener implements View.OnClickListener {

	private TTPActZipcode zipcode;

	ZipcodeSearchClickListener(TTPActZipcode zipcode) {
		this.zipcode = zipcode;
	}

	@Override public final void onClick(View v) {
		if (zipcode.keywordInput.getText().toString().trim().length() == 0) {
			Toast.makeText(zipcode.getApplicationContext(), zipcode.cTTPView.getStringResId("ttp_msg_error_mandatory"), Toast.LENGTH_SHORT).show();
			return;
		}
		zipcode.handler.sendEmptyMessage(10);
	}
}
