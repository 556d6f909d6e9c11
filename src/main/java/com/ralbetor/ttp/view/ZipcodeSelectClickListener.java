/*
 * Row select handler: it returns this row's zipcode and address under the Zipcode and Addr extras
 * with RESULT_OK, then finishes the search screen. Both values are fixed when the row is built,
 * not read back from its views.
 */
package com.ralbetor.ttp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ZipcodeSelectClickListener implements View.OnClickListener {

	private TTPActZipcode activity;
	private final String zipcode;
	private final String addr;

	ZipcodeSelectClickListener(TTPActZipcode activity, String zipcode, String addr) {
		this.activity = activity;
		this.zipcode = zipcode;
		this.addr = addr;
	}

	@Override public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("Zipcode", zipcode);
		intent.putExtra("Addr", addr);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
