/*
 * Parses an item response: identity, shop name, price, image names, option groups and additional
 * choices. Each array is optional, and a missing one leaves its list empty rather than null. The
 * same object is built from error responses too, so errorMsg carries the server's message in that
 * case.
 */
package com.ralbetor.ttp.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ItemInfo {

	public String seq;
	public String name;
	public String cpName;
	public int price;
	public String errorMsg;
	public ArrayList<String> images = new ArrayList<>();
	public ArrayList<ItemSummary> options = new ArrayList<>();
	public ArrayList<ItemSummary> additionals = new ArrayList<>();

	public ItemInfo(JSONObject json) {
		seq = json.optString("seq");
		name = json.optString("name");
		cpName = json.optString("cpName");
		price = json.optInt("price");
		// Null rather than "" when no msg key is present, so a caller can tell whether the server
		// sent a message.
		errorMsg = json.optString("msg", null);
		JSONArray array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(array.optString(i));
		}
		// Both lists reuse ItemSummary; an option group keeps its selectable values in its own
		// values list.
		array = json.optJSONArray("options");
		for (int i = 0; array != null && i < array.length(); i++) {
			options.add(new ItemSummary(array.optJSONObject(i)));
		}
		array = json.optJSONArray("additionals");
		for (int i = 0; array != null && i < array.length(); i++) {
			additionals.add(new ItemSummary(array.optJSONObject(i)));
		}
	}
}
