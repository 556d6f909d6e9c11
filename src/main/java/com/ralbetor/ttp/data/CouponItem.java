package com.ralbetor.ttp.data;

import org.json.JSONObject;

/**
 * One row of the coupon list; seq is what a tap on the row passes to the coupon screen as
 * CouponSeq. Absent keys default to "" or 0.
 */
public class CouponItem {

	public String seq;
	public String cpName;
	public String couponName;
	public int count;
	public int maxCount;
	public String logo;

	public CouponItem(JSONObject json) {
		seq = json.optString("seq");
		cpName = json.optString("cpName");
		couponName = json.optString("couponName");
		count = json.optInt("count");
		maxCount = json.optInt("maxCount");
		logo = json.optString("logo");
	}
}
