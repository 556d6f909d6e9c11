/*
 * Item purchase screen. After the base setup it reads ItemSeq, wires the pay button and posts
 * message 10 to ItemHandler 50 ms later. setItemData needs itemData already filled, and
 * showItemImages reads bitmaps; neither field is set in this class. setItemData builds one spinner
 * per option group and per additional group. Spinner callbacks reach onOptionSelected and
 * onSubOptionSelected, which record choices in optionValues and selection, and updateSelection
 * then rewrites the total.
 */
package com.ralbetor.ttp.view;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetor.ttp.data.ItemInfo;
import com.ralbetor.ttp.data.ItemSummary;
import com.ralbetor.ttp.data.PayResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TTPActItem extends TTPActBase {

	/**
	 * Receives message 10 from StartTTPActivity and message 91 when setItemData fails.
	 */
	Handler handler = new ItemHandler(this);

	ProgressDialog progressDialog;
	String progressMsg;
	ScrollView scrollView;

	String itemSeq;
	ItemInfo itemData;
	ArrayList<Bitmap> bitmaps = new ArrayList<>();
	PayResult payResult;
	/**
	 * Rebuilt from scratch by every updateSelection call, never adjusted in place.
	 */
	int price;

	/** the chosen value of each option group */
	ItemSummary[] optionValues;
	/** the additional values added to the selection, by id */
	LinkedHashMap<String, ItemSummary> selection = new LinkedHashMap<>();

	@Override
	protected void StartTTPActivity() {
		super.StartTTPActivity();

		// Any failure reading the extras or finding the views, such as a missing extras bundle
		// (getExtras returns null), shows an error toast and finishes the screen before message 10
		// is ever posted.
		try {
			itemSeq = getIntent().getExtras().getString("ItemSeq");
			progressMsg = cTTPView.getResString("ttp_msg_loading_pay");
			scrollView = (ScrollView) findViewById(cTTPView.getResId("ttp_sv_contents"));
			findViewById(cTTPView.getResId("ttp_btn_pay")).setOnClickListener(new ItemPayClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_error_set_data"), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The loading panel set by the base class stays visible until setItemData calls
		// showContents.
		handler.sendEmptyMessageDelayed(10, 50);
	}

	void setItemData() {
		try {
			((TextView) findViewById(cTTPView.getResId("ttp_tv_item_name"))).setText(itemData.name);
			((TextView) findViewById(cTTPView.getResId("ttp_tv_cp_name"))).setText(itemData.cpName);

			// One slot per option group, null until that group's spinner reports a choice; null
			// slots add nothing to the price.
			optionValues = new ItemSummary[itemData.options.size()];
			ViewGroup optionLayout = (ViewGroup) findViewById(cTTPView.getResId("ttp_ll_item_option"));
			for (int i = 0; i < itemData.options.size(); i++) {
				// Option spinners get no leading entry, so spinner position i maps straight to
				// values.get(i). Additional spinners get the ttp_msg_select entry first, so their
				// positions are shifted by one.
				optionLayout.addView(createOptionView(itemData.options.get(i), null, new ItemSpinnerListener(this, i)));
			}
			ViewGroup additionalLayout = (ViewGroup) findViewById(cTTPView.getResId("ttp_ll_item_additional"));
			for (int i = 0; i < itemData.additionals.size(); i++) {
				additionalLayout.addView(createOptionView(itemData.additionals.get(i),
						cTTPView.getResString("ttp_msg_select"), new NonZeroSpinnerListener(this, i)));
			}
			// Fills the price with the base price plus any choice so far before the contents are
			// shown.
			updateSelection();
			showContents();
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(91);
		}
	}

	/**
	 * Builds one row from ttp_view_item_option: the group name and a spinner labelled "name
	 * (+price)" for each value, preceded by first when it is not null. Example: values A at 300
	 * and B at 500 with first "Select" give "Select", "A (+300)", "B (+500)".
	 */
	private View createOptionView(ItemSummary group, String first, AdapterView.OnItemSelectedListener listener) {
		View v = cTTPView.inflate("ttp_view_item_option");
		((TextView) v.findViewById(cTTPView.getResId("ttp_tv_item_option_name"))).setText(group.name);
		ArrayList<String> names = new ArrayList<>();
		if (first != null) {
			names.add(first);
		}
		for (int i = 0; i < group.values.size(); i++) {
			ItemSummary value = group.values.get(i);
			names.add(value.name + " (+" + value.price + ")");
		}
		Spinner spinner = (Spinner) v.findViewById(cTTPView.getResId("ttp_sp_item_option_detail"));
		spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
		spinner.setOnItemSelectedListener(listener);
		return v;
	}

	void showItemImages() {
		ViewGroup imageLayout = (ViewGroup) findViewById(cTTPView.getResId("ttp_ll_item_image"));
		for (int i = 0; i < bitmaps.size(); i++) {
			ImageView image = new ImageView(this);
			image.setImageBitmap(bitmaps.get(i));
			imageLayout.addView(image);
		}
	}

	void onOptionSelected(int index, int position) {
		// Overwrites the group's earlier choice, so each option group adds at most one price.
		optionValues[index] = itemData.options.get(index).values.get(position);
		updateSelection();
	}

	void onSubOptionSelected(int index, int position) {
		// position 0 is the "select" entry
		ItemSummary value = itemData.additionals.get(index).values.get(position - 1);
		// Selection is keyed by value id, so choosing a value already added only shows a toast;
		// each additional value is counted at most once.
		if (selection.containsKey(value.id)) {
			Toast.makeText(getApplicationContext(), cTTPView.getStringResId("ttp_msg_valid_exist_option"), Toast.LENGTH_SHORT).show();
			return;
		}
		selection.put(value.id, value);
		// Each added value gets a cart row with its name, its price and a delete button whose
		// ItemHideClickListener holds both the row and the value.
		View v = cTTPView.inflate("ttp_view_item_cart_option");
		((TextView) v.findViewById(cTTPView.getResId("ttp_tv_cart_option"))).setText(value.name);
		((TextView) v.findViewById(cTTPView.getResId("ttp_tv_cart_price"))).setText(Integer.toString(value.price));
		v.findViewById(cTTPView.getResId("ttp_iv_cart_delete")).setOnClickListener(new ItemHideClickListener(this, v, value));
		((ViewGroup) findViewById(cTTPView.getResId("ttp_ll_item_cart"))).addView(v);
		updateSelection();
	}

	void removeSelection(String id) {
		// Only drops the id; the total is not recomputed here, so updateSelection must follow for
		// the price field to change.
		selection.remove(id);
	}

	void updateSelection() {
		// Example: base 5000, a chosen option at +700, added values at +300 and +200 give 6200.
		price = itemData.price;
		for (int i = 0; i < optionValues.length; i++) {
			if (optionValues[i] != null) {
				price += optionValues[i].price;
			}
		}
		for (ItemSummary value : selection.values()) {
			price += value.price;
		}
		((TextView) findViewById(cTTPView.getResId("ttp_tv_price"))).setText(Integer.toString(price));
	}
}
