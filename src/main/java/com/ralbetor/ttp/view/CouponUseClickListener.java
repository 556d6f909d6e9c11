package com.ralbetor.ttp.view;

import android.view.View;

/**
 * Use button of the coupon screen; it only queues message 31, and the handler then starts the use
 * request.
 */
final class CouponUseClickListener implements View.OnClickListener {

	private TTPActCoupon coupon;

	CouponUseClickListener(TTPActCoupon coupon) {
		this.coupon = coupon;
	}

	@Override public final void onClick(View v) {
		coupon.handler.sendEmptyMessage(31);
	}
}
