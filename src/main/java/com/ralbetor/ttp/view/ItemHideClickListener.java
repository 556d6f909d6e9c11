/*
 * Handles a click on one selected row: it hides that row's view, removes the summary's id from the
 * item screen's selection and asks the screen to refresh the selection.
 */
package com.ralbetor.ttp.view;

import android.view.View;

import com.ralbetor.ttp.data.ItemSummary;

final class ItemHideClickListener implements View.OnClickListener {

	private TTPActItem item;
	private final View view;
	private final ItemSummary summary;
	
	ItemHideClickListener(TTPActItem item, View view, ItemSummary summary) {
		this.item = item;
		this.view = view;
		this.summary = summary;
	}
	
	@Override public final void onClick(View v) {
		
		view.setVisibility(View.GONE);
		item.removeSelection(summary.id);
		item.updateSelection();
	}
	
}
