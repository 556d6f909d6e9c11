/*
 * Keeps the logged-in user's key in the private "ttp_session" preferences. A user counts as logged
 * in whenever a UserKey entry exists, even an empty one, and login overwrites any earlier key.
 */
package com.ralbetor.ttp.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {

	private final SharedPreferences prefs;

	public Session(Context context) {
		prefs = context.getSharedPreferences("ttp_session", Context.MODE_PRIVATE);
	}

	public boolean isLoggedIn() {
		return getUserKey() != null;
	}

	public String getUserKey() {
		return prefs.getString("UserKey", null);
	}

	public void login(String key) {
		// commit writes synchronously, so the key is stored before the caller goes on to finish
		// the login screen.
		prefs.edit().putString("UserKey", key).commit();
	}
}
