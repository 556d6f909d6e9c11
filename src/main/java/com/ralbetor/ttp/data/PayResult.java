/*
 * The fields of a payment response: result becomes resultCode, where "00" marks a paid order, plus
 * message, reason and order number, each "" when absent.
 */
package com.ralbetor.ttp.data;

import org.json.JSONObject;

public class PayResult {

	public String resultCode;
	public String resultMsg;
	public String reason;
	public String orderNo;

	public PayResult(JSONObject json) {
		resultCode = json.optString("result");
		resultMsg = json.optString("msg");
		reason = json.optString("reason");
		orderNo = json.optString("orderNo");
	}
}
