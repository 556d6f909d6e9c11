/*
 * Drives the item screen from message codes. Code 10 loads item data on a worker thread, and 11
 * fills the views, then queues image loading (20) and a delayed scroll to the top (29). Code 50
 * starts payment, and 51 opens the result screen from GetIntent(10) with request code 6. Codes 1
 * and 2 show and dismiss a progress dialog, 81 asks about an update over the message area, and 90
 * and 91 show an error text.
 */
package com.ralbetor.ttp.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ItemHandler extends Handler {

	TTPActItem activity;
	
	ItemHandler(TTPActItem activity) {
		this.activity = activity;
	}
	
	@Override public final void handleMessage(Message msg) {
		switch (msg.what) {		
		case 10:
			new ItemLoadThread(activity).start();
			break;
			
		case 11:
			activity.setItemData();
			activity.handler.sendEmptyMessage(20);
			// The 50 ms delay puts the scroll after message 20 and after the views that
			// setItemData has just filled.
			activity.handler.sendEmptyMessageDelayed(29, 50);
			break;
			
		case 20:
			new ItemImageThread(activity).start();
			break;
			
		case 21:
			activity.showItemImages();
			break;
			
		case 50:
			new PaymentThread(activity).start();
			break;
					
		case 1:
			activity.progressDialog = ProgressDialog.show(activity, null, activity.progressMsg, true);
			break;
			
		case 2:
			// progressDialog is assigned only by code 1, so this code expects code 1 to have been
			// handled first.
			activity.progressDialog.dismiss();
			break;
			
		case 29:
			activity.scrollView.scrollTo(0, 0);
			break;
			
		case 51:
			Bundle bundle = new Bundle();
			
			// A missing payResult still yields a full bundle, with RESULT_CODE "99" and failure
			// texts, so the result screen opens either way.
			if (activity.payResult != null) {
				
				bundle.putString("Type", "Pay");	
				bundle.putString("CPName", activity.itemData.cpName);
				// Price travels as a decimal string: a price of 1500 is sent as "1500".
				bundle.putString("Price", Integer.toString(activity.price));
				bundle.putString("RESULT_CODE", activity.payResult.resultCode);
				bundle.putString("ResultMsg", activity.payResult.resultMsg);
				bundle.putString("Reason", activity.payResult.reason);	
				bundle.putString("ORDER_NO", activity.payResult.orderNo);
				
			} else {
				
				bundle.putString("Type", "Pay");	
				bundle.putString("CPName", activity.itemData.cpName);
				bundle.putString("Price", Integer.toString(activity.price));
				bundle.putString("RESULT_CODE", "99");
				bundle.putString("ResultMsg", activity.cTTPView.getResString("ttp_msg_pay_result_failure"));
				bundle.putString("Reason", activity.cTTPView.getResString("ttp_msg_error_data"));
				
			}
			
			Intent intent = activity.cTTPView.GetIntent(10);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 6);
			break;
			
		case 81:
			// Loading and content are hidden and the message area is shown, so that area stays
			// behind the update dialog whichever button is pressed.
			activity.loadingLayout.setVisibility(View.INVISIBLE);
			activity.contentsLayout.setVisibility(View.INVISIBLE);
			activity.messageLayout.setVisibility(View.VISIBLE);
			
			new AlertDialog.Builder(activity)
					.setTitle(activity.cTTPView.getStringResId("ttp_title_udpate"))
					.setMessage(activity.cTTPView.getStringResId("ttp_msg_update_not_support"))
					.setPositiveButton(
							activity.cTTPView.getStringResId("ttp_btn_update"), 
							new UpdateClickListener(this))
					.setNegativeButton(
							activity.cTTPView.getStringResId("ttp_btn_cancel"), 
							new CancelClickListener())
					.show();
			break;			
			
		case 90:
						
			// When itemData carries its own errorMsg, that text wins over the generic data error
			// string.
			if (activity.itemData != null && activity.itemData.errorMsg != null) {
				activity.messageText.setText(activity.itemData.errorMsg);
			} else {
				activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_data"));
			}
			
			activity.showMessage();
			break;
			
		case 91:
			activity.messageText.setText(activity.cTTPView.getStringResId("ttp_msg_error_set_data"));
			activity.showMessage();
			break;
		}
	}
	
}
