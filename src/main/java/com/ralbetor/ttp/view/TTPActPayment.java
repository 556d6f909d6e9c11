/*
 * Payment result screen: it fills the company name, price and result message from the extras and
 * keeps RESULT_CODE and ORDER_NO in fields, then shows the contents panel; the close button goes
 * to PaymentCloseClickListener.
 */
package com.ralbetor.ttp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class TTPActPayment extends TTPActBase {

	String resultCode;
	String orderNo;

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		Bundle extras = getIntent().getExtras();
		resultCode = extras.getString("RESULT_CODE");
		orderNo = extras.getString("ORDER_NO");
		((TextView) findViewById(cTTPView.getResId("ttp_tv_cp_name"))).setText(extras.getString("CPName"));
		((TextView) findViewById(cTTPView.getResId("ttp_tv_price"))).setText(extras.getString("Price"));
		((TextView) findViewById(cTTPView.getResId("ttp_tv_result_msg"))).setText(extras.getString("ResultMsg"));
		// Only the code "00" hides the reason row; any other code, or a missing one, shows the
		// Reason extra. The literal comes first so a null code does not throw.
		if ("00".equals(resultCode)) {
			findViewById(cTTPView.getResId("ttp_ll_reason")).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(cTTPView.getResId("ttp_tv_reason"))).setText(extras.getString("Reason"));
		}
		findViewById(cTTPView.getResId("ttp_btn_close")).setOnClickListener(new PaymentCloseClickListener(this));
		showContents();
	}
}
