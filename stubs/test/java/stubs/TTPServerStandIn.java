// Stand-in for the TTP server (the billing and shop service the library talks to): a small HTTP
// server on localhost:18080 serving stubs/ttp-server.json. It never charges: pay answers unpaid
// unless a test sets `paid`.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TTPServerStandIn {

	/** set only by a test: pay succeeds */
	public static boolean paid;

	private static HttpServer server;
	private static JSONObject data;
	private static int orders;

	public static void start() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ttp-server.json")), "UTF-8"));
		paid = false;
		server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
		server.createContext("/", TTPServerStandIn::handle);
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}

	private static void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			byte[] body = path.equals("image.png") ? Files.readAllBytes(Paths.get("stubs/image.png"))
					: answer(path, query(exchange.getRequestURI().getRawQuery())).toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static synchronized JSONObject answer(String path, Map<String, String> q) throws Exception {
		JSONObject ok = new JSONObject().put("result", "00");
		JSONObject user = find("users", "key", q.get("user"));
		JSONObject coupon = find("coupons", "seq", q.get("seq"));
		switch (path) {
		case "item":
			JSONObject item = find("items", "seq", q.get("seq"));
			if (item == null) return fail("90", "No such item.");
			if (Integer.parseInt(q.get("ver")) < item.optInt("minVersion")) return fail("81", "Update required.");
			return new JSONObject(item.toString()).put("result", "00");
		case "pay":
			if (!paid) return fail("99", "Payment refused.").put("reason", "The billing service did not approve.");
			JSONObject bought = find("items", "seq", q.get("seq"));
			String orderNo = String.format("T%04d", 1000 + ++orders);
			if (user != null) {
				user.getJSONArray("history").put(new JSONObject().put("name", bought.getString("name"))
						.put("price", Integer.parseInt(q.get("price"))).put("image", bought.optJSONArray("images").optString(0))
						.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).put("orderNo", orderNo));
			}
			return ok.put("msg", "Paid.").put("orderNo", orderNo);
		case "login":
			JSONObject login = find("users", "phone", q.get("phone"));
			if (login == null || !login.getString("password").equals(q.get("password"))) return fail("12", "Wrong password.");
			return ok.put("key", login.getString("key"));
		case "coupons":
			JSONArray coupons = new JSONArray();
			JSONArray all = data.getJSONArray("coupons");
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).getString("user").equals(q.get("user"))) coupons.put(all.getJSONObject(i));
			}
			return ok.put("coupons", coupons);
		case "coupon":
			if (coupon == null || !coupon.getString("user").equals(q.get("user"))) return fail("90", "No such coupon.");
			return new JSONObject(coupon.toString()).put("result", "00");
		case "coupon_add":
			coupon.put("count", coupon.getInt("count") + Integer.parseInt(q.get("qty")));
			return ok.put("count", coupon.getInt("count"));
		case "coupon_use":
			if (coupon.getInt("count") < coupon.getInt("maxCount")) return fail("33", "Not enough stamps yet.");
			coupon.put("count", coupon.getInt("count") - coupon.getInt("maxCount"));
			return ok.put("count", coupon.getInt("count"));
		case "history":
			return ok.put("items", user.getJSONArray("history"));
		case "zipcode":
			JSONArray found = new JSONArray();
			JSONArray zipcodes = data.getJSONArray("zipcodes");
			for (int i = 0; i < zipcodes.length(); i++) {
				if (zipcodes.getJSONObject(i).getString("addr").contains(q.get("keyword"))) found.put(zipcodes.getJSONObject(i));
			}
			return ok.put("zipcodes", found);
		}
		return fail("90", "Unknown request.");
	}

	private static JSONObject find(String list, String field, String value) throws Exception {
		JSONArray array = data.getJSONArray(list);
		for (int i = 0; i < array.length(); i++) {
			if (array.getJSONObject(i).getString(field).equals(value)) return array.getJSONObject(i);
		}
		return null;
	}

	private static JSONObject fail(String code, String msg) throws Exception {
		return new JSONObject().put("result", code).put("msg", msg);
	}
}
