package com.ralbetor.ttp.view;

import android.view.View;

/**
 * Add button of the coupon screen; it only queues message 30, and the handler then starts the add
 * request.
 */
final class CouponAddClickListener implements View.OnClickListener {

	private TTPActCoupon coupon;

	CouponAddClickListener(TTPActCoupon coupon) {
		this.coupon = coupon;
	}

	@Override public final void onClick(View v) {
		coupon.handler.sendEmptyMessage(30);
	}
}
