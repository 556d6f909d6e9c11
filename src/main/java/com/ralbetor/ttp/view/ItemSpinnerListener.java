/*
 * Forwards every spinner choice, including position 0, to the item screen together with the fixed
 * option index given at construction. One class can therefore serve many spinners.
 */
package com.ralbetor.ttp.view;

import android.view.View;
import android.widget.AdapterView;

final class ItemSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	private TTPActItem item;
    private final int index;
    
    ItemSpinnerListener(TTPActItem item, int index) {
    	this.item = item;
        this.index = index;
    }
    
    @Override public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        item.onOptionSelected(index, position);
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    	// Do Nothing.
    }
}
