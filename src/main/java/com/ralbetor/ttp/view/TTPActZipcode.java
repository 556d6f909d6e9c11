/*
 * Postal code search. The search button goes through ZipcodeSearchClickListener to ZipcodeHandler,
 * which starts ZipcodeThread; the thread stores the result array in zipcodes and signals the
 * handler, which calls showZipcodes on the main thread. Each result row's select button hands that
 * row's zipcode and address back to the caller.
 */
package com.ralbetor.ttp.view;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTPActZipcode extends TTPActBase {

	Handler handler = new ZipcodeHandler(this);

	EditText keywordInput;
	LinearLayout contentsList;
	JSONArray zipcodes;

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		keywordInput = (EditText) findViewById(cTTPView.getResId("ttp_et_keyword"));
		contentsList = (LinearLayout) findViewById(cTTPView.getResId("ttp_ll_contents_list"));
		findViewById(cTTPView.getResId("ttp_btn_search")).setOnClickListener(new ZipcodeSearchClickListener(this));
		showContents();
	}

	void showZipcodes() {
		// Clears the previous results so a new search replaces rows rather than appending to them.
		contentsList.removeAllViews();
		for (int i = 0; i < zipcodes.length(); i++) {
			JSONObject zipcode = zipcodes.optJSONObject(i);
			View v = cTTPView.inflate("ttp_view_list_zipcode");
			((TextView) v.findViewById(cTTPView.getResId("ttp_tv_zipcode"))).setText(zipcode.optString("zipcode"));
			((TextView) v.findViewById(cTTPView.getResId("ttp_tv_addr"))).setText(zipcode.optString("addr"));
			// The select listener gets the strings captured now; optString yields an empty string
			// for a missing key.
			v.findViewById(cTTPView.getResId("ttp_btn_select")).setOnClickListener(
					new ZipcodeSelectClickListener(this, zipcode.optString("zipcode"), zipcode.optString("addr")));
			contentsList.addView(v);
		}
		showContents();
	}
}
