/*
 * Close button of the payment result screen. It reports the outcome to the caller and then always
 * finishes.
 */
package com.ralbetor.ttp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class PaymentCloseClickListener implements View.OnClickListener {

	private TTPActPayment payment;

	PaymentCloseClickListener(TTPActPayment payment) {
		this.payment = payment;
	}

	@Override public final void onClick(View v) {
		// the caller is told OK only for a paid order
		if ("00".equals(payment.resultCode)) {
			// The caller receives RESULT_CODE and ORDER_NO only in this case; a cancelled result
			// carries no data.
			Intent intent = new Intent();
			intent.putExtra("RESULT_CODE", payment.resultCode);
			intent.putExtra("ORDER_NO", payment.orderNo);
			payment.setResult(Activity.RESULT_OK, intent);
		} else {
			payment.setResult(Activity.RESULT_CANCELED);
		}
		payment.finish();
	}
}
