/*
 * Positive button of the item screen's update prompt: it opens the market details page for the
 * app's own package name through an ACTION_VIEW intent, then finishes the item activity so it does
 * not stay behind the store page.
 */
package com.ralbetor.ttp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateClickListener implements DialogInterface.OnClickListener {

	private ItemHandler handler;

	UpdateClickListener(ItemHandler handler) {
		this.handler = handler;
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
		TTPActItem activity = handler.activity;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
