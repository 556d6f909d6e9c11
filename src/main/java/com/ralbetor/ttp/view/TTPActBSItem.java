/*
 * Runs the bill screen for one item. StartTTPActivity reads the item and payment extras, wires the
 * fields and buttons, and then posts message 10 to BSItemHandler. displayItem reveals the content,
 * and checkPayInput lets message 60 through only for a valid 13-digit input with both terms
 * checked. onActivityResult passes the order outcome of request 6 back to the caller and closes
 * the screen.
 */
package com.ralbetor.ttp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ralbetor.ttp.core.ValidationUtil;
import com.ralbetor.ttp.data.ItemDetail;
import com.ralbetor.ttp.data.ItemInfo;

public class TTPActBSItem extends TTPActBase {
	
	Handler handler = new BSItemHandler(this);
	
	/**
	 * Set to true only when the ItemPay extra is exactly "Y"; StartTTPActivity resets it to false
	 * first.
	 */
	boolean payEnabled;

	EditText juminInput;
	CheckBox term1Check;
	CheckBox term2Check;
	
	String itemSeq;
	String itemUrl;
	String itemFrom;
	private String regJumin;
	private String itemPrice;
	
	ItemInfo itemInfo;
	
	ItemDetail itemDetail;
	
	String payKey;
	String payCode;
	
	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();
		
		// Payment fields start empty and payment starts disabled until the extras say otherwise.
		payKey = "";
		payCode = "";
		payEnabled = false;
		
		try {			
			// A missing extras bundle or a missing view throws inside this try; the catch then
			// shows an error toast and closes the screen.
			Bundle extras = getIntent().getExtras();
			itemSeq = extras.getString("ItemSeq");
			itemUrl = extras.getString("ItemUrl");
			itemPrice = extras.getString("ItemPrice");
			itemFrom = extras.getString("ItemFrom");
			regJumin = extras.getString("REG_JUMIN");
			String itemPay = extras.getString("ItemPay");
			
			// itemSeq, itemUrl and itemPrice fall back to "" when absent, while itemFrom and
			// regJumin may stay null.
			if (itemSeq == null) itemSeq = "";
			if (itemUrl == null) itemUrl = "";
			if (itemPrice == null) itemPrice = "";
			if (itemPay != null && itemPay.equals("Y")) {
				payEnabled = true;
			}
			
			juminInput = (EditText) findViewById(cTTPView.getResId("ttp_et_jumin"));
			term1Check = (CheckBox) findViewById(cTTPView.getResId("ttp_cb_term1"));
			term2Check = (CheckBox) findViewById(cTTPView.getResId("ttp_cb_term2"));
			
			if (regJumin != null && ! regJumin.equals("")) {
				juminInput.setText(regJumin);
			}
			
			Button payButton = (Button) findViewById(cTTPView.getResId("ttp_btn_pay"));
			Button detail1Button = (Button) findViewById(cTTPView.getResId("ttp_btn_detail1"));
			Button detail2Button = (Button) findViewById(cTTPView.getResId("ttp_btn_detail2"));
			
			payButton.setOnClickListener(new PayClickListener(this));
			detail1Button.setOnClickListener(new TermDetail1ClickListener(this));
			detail2Button.setOnClickListener(new TermDetail2ClickListener(this));	
			
		} catch (Exception e) {			
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_error_set_data"), Toast.LENGTH_SHORT).show();
			finish();
			// Returning here means message 10 is never posted for a screen that is already
			// finishing.
			return;
		}	
		
		// Because of the 50 ms delay, handling of code 10 starts after onCreate has returned.
		handler.sendEmptyMessageDelayed(10, 50);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Needs itemDetail to be set; a null itemDetail or a missing guide button throws and is turned
	 * into message 91.
	 */
	void displayItem() {
		try {
			// the guide button is only shown when the item has guide data
			if (itemDetail.guide1 != null && !itemDetail.guide1.equals("")
					|| itemDetail.guide2 != null && !itemDetail.guide2.equals("")
					|| itemDetail.guide3 != null && !itemDetail.guide3.equals("")) {
				Button guideButton = (Button) findViewById(cTTPView.getResId("ttp_btn_item_guide"));
				guideButton.setVisibility(View.VISIBLE);
				guideButton.setOnClickListener(new ItemGuideClickListener(this));
			}
			showContents();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(91);
		}
	}
	
	/**
	 * Checks run in order and stop at the first failure: exactly 13 characters, all digits,
	 * ValidationUtil.checkJumin, then both terms checked. For example, "12345" fails on length,
	 * and a valid number with only term1 checked gets the not-agreed toast.
	 */
	void checkPayInput() {
		// 0 when the input is valid, otherwise the id of the message to show
		int msgId;
		if (juminInput.getText().toString().length() != 13) {
			msgId = cTTPView.getStringResId("ttp_msg_valid_wrong_jumin");
		} else if (!ValidationUtil.isNumber(juminInput.getText().toString())) {
			msgId = cTTPView.getStringResId("ttp_msg_valid_wrong_jumin");
		} else if (!ValidationUtil.checkJumin(juminInput.getText().toString())) {
			msgId = cTTPView.getStringResId("ttp_msg_valid_wrong_jumin");
		} else if (term1Check.isChecked() && term2Check.isChecked()) {
			msgId = 0;
		} else {
			msgId = cTTPView.getStringResId("ttp_msg_term_not_agree");
		}
		if (msgId == 0) {
			handler.sendEmptyMessage(60);
		} else {
			Toast.makeText(getApplicationContext(), msgId, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        // Only request 6 is handled here. On any result other than RESULT_OK the screen still
        // finishes, but sets no result.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {

            	String resultCodeAct = data.getStringExtra("RESULT_CODE");
            	String orderNo = data.getStringExtra("ORDER_NO");
            	
            	// The reply reuses this screen's launch action and carries only RESULT_CODE and
            	// ORDER_NO.
            	Intent intent = new Intent(getIntent().getAction());
            	intent.putExtra("RESULT_CODE", resultCodeAct);
            	intent.putExtra("ORDER_NO", orderNo);
            	setResult(Activity.RESULT_OK, intent);
            	
            }
            finish();
        }
    }
}
