package com.ralbetor.ttp.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens the guide screen (code 4) with the loaded item's three guide texts as Guide1 to Guide3. It
 * reads itemDetail, so it relies on the item having loaded.
 */
final class ItemGuideClickListener implements View.OnClickListener {

	private TTPActBSItem item;

	ItemGuideClickListener(TTPActBSItem item) {
		this.item = item;
	}

	@Override public final void onClick(View v) {
		Intent intent = item.cTTPView.GetIntent(4);
		intent.putExtra("Guide1", item.itemDetail.guide1);
		intent.putExtra("Guide2", item.itemDetail.guide2);
		intent.putExtra("Guide3", item.itemDetail.guide3);
		item.startActivity(intent);
	}
}
