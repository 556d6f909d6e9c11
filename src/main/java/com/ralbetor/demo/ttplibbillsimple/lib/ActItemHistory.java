/*
 * Purchase history screen on the shared ttp_act_list layout. It creates the TTPView that
 * ItemHistoryHandler reads as cTTPView before StartTTPActivity, so error and empty messages can
 * resolve their strings.
 */
package com.ralbetor.demo.ttplibbillsimple.lib;

import android.os.Bundle;
import android.widget.TextView;

import com.zentelio.ttp.R;
import com.ralbetor.ttp.view.TTPActItemHistory;

public class ActItemHistory extends TTPActItemHistory {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.ttp_act_list);
        
        cTTPView = new TTPView(this);
        
        TextView titleText = (TextView)findViewById(R.id.ttp_tv_title_center);
		titleText.setText(R.string.ttp_title_item_history);
        
        StartTTPActivity();        
    }
	
}
