/*
 * Read-only guide screen: after the base setup it copies the Guide1, Guide2 and Guide3 extras into
 * the shipping, return and service text views and shows the contents panel at once, with no
 * loading step.
 */
package com.ralbetor.ttp.view;

import android.os.Bundle;
import android.widget.TextView;

public class TTPActItemGuide extends TTPActBase {

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(cTTPView.getResId("ttp_tv_ship"))).setText(extras.getString("Guide1"));
		((TextView) findViewById(cTTPView.getResId("ttp_tv_return"))).setText(extras.getString("Guide2"));
		((TextView) findViewById(cTTPView.getResId("ttp_tv_service"))).setText(extras.getString("Guide3"));
		showContents();
	}
}
