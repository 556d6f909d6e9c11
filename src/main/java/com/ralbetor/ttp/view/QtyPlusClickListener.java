/*
 * Plus button of the coupon screen's quantity; it raises qty by one with no upper limit and shows
 * the new value.
 */
package com.ralbetor.ttp.view;

import android.view.View;

final class QtyPlusClickListener implements View.OnClickListener {

	private TTPActCoupon coupon;

	QtyPlusClickListener(TTPActCoupon coupon) {
		this.coupon = coupon;
	}

	@Override public final void onClick(View v) {
		coupon.qty++;
		coupon.qtyText.setText(Integer.toString(coupon.qty));
	}
}
