/*
 * Lists history items on a login-required screen. StartTTPActivity finds the list container and
 * posts message 10 to ItemHistoryHandler after 50 ms. showHistoryList then builds one view per
 * entry of historyItems and stores each row's image view in imageViews under its row index.
 */
package com.ralbetor.ttp.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralbetor.ttp.api.HistoryItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TTPActItemHistory extends TTPActBase {
	
	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();
		
		loginRequired = true;
		imageViews = new HashMap<>();
		
		try {			
			contentsList = (LinearLayout) findViewById(cTTPView.getResId("ttp_ll_contents_list"));	
		} catch (Exception e) {			
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_error_set_data"), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		handler.sendEmptyMessageDelayed(10, 50);
	}
	
	void showHistoryList() {
		// The old rows are removed before rebuilding, so each call shows exactly the current
		// historyItems.
		contentsList.removeAllViews();
		for (int i = 0; i < historyItems.size(); i++) {
			HistoryItem history = historyItems.get(i);
			View v = cTTPView.createHistoryView(history);
			imageViews.put(i, v.findViewById(cTTPView.getResId("ttp_iv_item_image")));
			contentsList.addView(v);
			// Dividers go only between rows: 4 items give 4 rows and 3 dividers.
			if (i < historyItems.size() - 1) {
				contentsList.addView(cTTPView.createDivider(5));
			}
		}
		
		contentsLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.INVISIBLE);
		messageLayout.setVisibility(View.INVISIBLE);
	}
	
	LinearLayout contentsList;
	
	ArrayList<HistoryItem> historyItems;
	
	HashMap<Integer, ImageView> imageViews;	
	
	Handler handler = new ItemHistoryHandler(this);

}
