package com.ralbetor.ttp.data;

import org.json.JSONObject;

/**
 * Holds the three guide texts of an item, defaulting to "" when absent, which the guide listener
 * forwards to the guide screen.
 */
public class ItemDetail {

	public String guide1;
	public String guide2;
	public String guide3;

	public ItemDetail(JSONObject json) {
		guide1 = json.optString("guide1");
		guide2 = json.optString("guide2");
		guide3 = json.optString("guide3");
	}
}
