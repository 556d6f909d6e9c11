/*
 * Client for the library's HTTP server. Every request path is appended to the base URL held in the
 * ttp_url_server string resource, read through open. get reads the whole response body as one JSON
 * object and getImage decodes it as a bitmap; both close the stream in finally, even when parsing
 * fails. These calls block on the network, so they are made from worker threads.
 */
package com.ralbetor.ttp.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class TTPApi {

	public static final int VERSION = 1;

	/** query: the path and its URL-encoded parameters, relative to ttp_url_server */
	public static JSONObject get(Context context, String query) throws Exception {
		InputStream in = open(context, query);
		try {
			// The \A delimiter makes next() return the entire stream as one token; an empty body
			// makes next() throw NoSuchElementException.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			in.close();
		}
	}

	public static Bitmap getImage(Context context, String name) throws Exception {
		InputStream in = open(context, name);
		try {
			// decodeStream returns null rather than throwing when the bytes are not an image.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(Context context, String path) throws Exception {
		int id = context.getResources().getIdentifier("ttp_url_server", "string", context.getPackageName());
		// The path is concatenated with no separator added, so the base URL and the path must join
		// correctly as given.
		return new URL(context.getString(id) + path).openStream();
	}
}
