/*
 * Sends sub-option spinner choices to the item screen under a fixed index, but position 0 never
 * reaches onSubOptionSelected.
 */
package com.ralbetor.ttp.view;

import android.view.View;
import android.widget.AdapterView;

final class NonZeroSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	private TTPActItem item;
    private final int index;
    
    NonZeroSpinnerListener(TTPActItem item, int index) {
    	this.item = item;
        this.index = index;
    }
    
    @Override public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // the first entry is not a real choice
        if (position > 0) {
        	item.onSubOptionSelected(index, position);
        }
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    	// Do Nothing.
    }
}
