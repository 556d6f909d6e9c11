/*
 * Opens the first terms dialog on the BS item screen, titled and worded from ttp_title_term1 and
 * ttp_msg_term1; the OK button has a null listener, so it only dismisses the dialog.
 */
package com.ralbetor.ttp.view;

import android.app.AlertDialog;
import android.view.View;

final class TermDetail1ClickListener implements View.OnClickListener {

	private TTPActBSItem item;

	TermDetail1ClickListener(TTPActBSItem item) {
		this.item = item;
	}

	@Override public final void onClick(View v) {
		new AlertDialog.Builder(item)
				.setTitle(item.cTTPView.getStringResId("ttp_title_term1"))
				.setMessage(item.cTTPView.getStringResId("ttp_msg_term1"))
				.setPositiveButton(item.cTTPView.getStringResId("ttp_btn_ok"), null)
				.show();
	}
}
