/*
 * Parses one purchase history row from JSON; missing text fields become empty strings and a
 * missing price becomes 0, through optString and optInt.
 */
package com.ralbetor.ttp.api;

import org.json.JSONObject;

public class HistoryItem {

	public String name;
	public int price;
	public String date;
	public String image;
	public String orderNo;

	public HistoryItem(JSONObject json) {
		name = json.optString("name");
		price = json.optInt("price");
		date = json.optString("date");
		image = json.optString("image");
		orderNo = json.optString("orderNo");
	}
}
