/*
 * Minus button of the coupon screen's quantity. qty never goes below 1, and the display is
 * refreshed even when the value did not change.
 */
package com.ralbetor.ttp.view;

import android.view.View;

final class QtyMinusClickListener implements View.OnClickListener {

	private TTPActCoupon coupon;

	QtyMinusClickListener(TTPActCoupon coupon) {
		this.coupon = coupon;
	}

	@Override public final void onClick(View v) {
		// not below 1
		if (coupon.qty > 1) {
			coupon.qty--;
		}
		coupon.qtyText.setText(Integer.toString(coupon.qty));
	}
}
