/*
 * Entry screen for direct billing. When the extras carry FOR_BILL_DIRECT "Y" it opens the item
 * screen for PARAM_VALUE in pay mode and forwards that screen's result code and data to its own
 * caller. Otherwise it returns RESULT_CANCELED at once.
 */
package com.ralbetor.ttp.view;

import android.content.Intent;
import android.os.Bundle;

public class TTPActBSMain extends TTPActBase {

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		Bundle extras = getIntent().getExtras();
		if (extras != null && "Y".equals(extras.getString("FOR_BILL_DIRECT"))) {
			// Code 2 maps to the bill item screen; request code 2 lets onActivityResult pick out
			// its reply.
			Intent intent = cTTPView.GetIntent(2);
			intent.putExtra("ItemSeq", extras.getString("PARAM_VALUE"));
			intent.putExtra("ItemPay", "Y");
			startActivityForResult(intent, 2);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code are ignored, and this screen stays open.
		if (requestCode == 2) {
			setResult(resultCode, data);
			finish();
		}
	}
}
