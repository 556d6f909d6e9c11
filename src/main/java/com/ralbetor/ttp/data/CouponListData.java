/*
 * Turns the "coupons" array into CouponItem rows in server order. A missing array leaves the list
 * empty, and an element that is not an object makes CouponItem throw.
 */
package com.ralbetor.ttp.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class CouponListData {

	public ArrayList<CouponItem> coupons = new ArrayList<>();

	public CouponListData(JSONObject json) {
		JSONArray array = json.optJSONArray("coupons");
		for (int i = 0; array != null && i < array.length(); i++) {
			coupons.add(new CouponItem(array.optJSONObject(i)));
		}
	}
}
