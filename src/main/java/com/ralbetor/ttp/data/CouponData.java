/*
 * Holds one coupon's detail as returned by the coupon request, including the shop's name, phone
 * and address and the current and maximum count. Absent keys become "" or 0.
 */
package com.ralbetor.ttp.data;

import org.json.JSONObject;

public class CouponData {

	public String cpName;
	public String cpTel;
	public String cpAddr;
	public String couponName;
	public int count;
	public int maxCount;
	public String logo;

	public CouponData(JSONObject json) {
		cpName = json.optString("cpName");
		cpTel = json.optString("cpTel");
		cpAddr = json.optString("cpAddr");
		couponName = json.optString("couponName");
		count = json.optInt("count");
		maxCount = json.optInt("maxCount");
		logo = json.optString("logo");
	}
}
