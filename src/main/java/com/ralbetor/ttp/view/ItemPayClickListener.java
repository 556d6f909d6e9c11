package com.ralbetor.ttp.view;

import android.view.View;

/**
 * Pay button of the item screen. Both messages are queued on the same handler in this order, so
 * message 1 is handled before 50.
 */
final class ItemPayClickListener implements View.OnClickListener {

	private TTPActItem item;

	ItemPayClickListener(TTPActItem item) {
		this.item = item;
	}

	@Override public final void onClick(View v) {
		item.handler.sendEmptyMessage(1);
		item.handler.sendEmptyMessage(50);
	}
}
