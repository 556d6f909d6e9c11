/*
 * One selectable entry (id, name, price) parsed from JSON. It is built recursively, so an option
 * group holds its choices as child ItemSummary objects in values, and a leaf simply has an empty
 * values list. Absent fields default to "" and 0.
 */
package com.ralbetor.ttp.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ItemSummary {

	public String id;
	public String name;
	public int price;
	/** the values of an option group */
	public ArrayList<ItemSummary> values = new ArrayList<>();

	public ItemSummary(JSONObject json) {
		id = json.optString("id");
		name = json.optString("name");
		price = json.optInt("price");
		JSONArray array = json.optJSONArray("values");
		for (int i = 0; array != null && i < array.length(); i++) {
			// Each child is parsed the same way, so a nested values array under a child is read
			// too.
			values.add(new ItemSummary(array.optJSONObject(i)));
		}
	}
}
