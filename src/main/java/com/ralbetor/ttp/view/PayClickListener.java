package com.ralbetor.ttp.view;

import android.view.View;

/**
 * Pay button of the bill item screen; checkPayInput decides what happens.
 */
final class PayClickListener implements View.OnClickListener {

	private TTPActBSItem item;

	PayClickListener(TTPActBSItem item) {
		this.item = item;
	}

	@Override public final void onClick(View v) {
		item.checkPayInput();
	}
}
