/*
 * Gives the TTPActBSMain flow its entry screen: it sets the main layout and the TTPView helper,
 * sets no title, and starts the inherited setup.
 */
package com.ralbetor.demo.ttplibbillsimple.lib;

import android.os.Bundle;

import com.zentelio.ttp.R;
import com.ralbetor.ttp.view.TTPActBSMain;

public class ActMain extends TTPActBSMain {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.ttp_act_main);
        
        cTTPView = new TTPView(this);       
        StartTTPActivity();        
    }    
	
}
