/*
 * Robolectric tests of the purchase history screen. With the server running, U100 gets one row
 * with its item name, date and an image that loads later, and U200 gets the empty message. After
 * the server stops, the same U100 screen shows the read-error message, so the failure path is
 * reached by the request failing rather than by a special user.
 */
package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.until;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetor.demo.ttplibbillsimple.lib.ActItemHistory;
import com.ralbetor.ttp.core.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.TTPServerStandIn;

/** Purchase history: a row per order with its image; no orders; the server unreachable. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/**
	 * Logs the user in through Session first, so the history opens without the password step, then
	 * waits for loading to end.
	 */
	private static ActItemHistory history(String user) throws Exception {
		new Session(RuntimeEnvironment.getApplication()).login(user);
		ActItemHistory history = Robolectric.buildActivity(ActItemHistory.class).setup().get();
		loaded(history);
		return history;
	}

	@Test
	public void showsEachOrderWithItsImageOrTheEmptyMessage() throws Exception {
		TTPServerStandIn.start();
		try {
			ActItemHistory history = history("U100");
			ViewGroup rows = (ViewGroup) view(history, "ttp_ll_contents_list");
			// Exactly one order for U100.
			assertEquals(1, rows.getChildCount());
			View row = rows.getChildAt(0);
			assertEquals("Gold pack", ((TextView) row.findViewById(history.getResources().getIdentifier("ttp_tv_item_name", "id", history.getPackageName()))).getText().toString());
			assertEquals("2026-11-30", ((TextView) row.findViewById(history.getResources().getIdentifier("ttp_tv_regdt", "id", history.getPackageName()))).getText().toString());
			ImageView image = (ImageView) row.findViewById(history.getResources().getIdentifier("ttp_iv_item_image", "id", history.getPackageName()));
			// The item image arrives after the row is built, so the test polls for the drawable.
			until(() -> image.getDrawable() != null);

			assertEquals("No purchases yet.", text(history("U200"), "ttp_tv_empty_msg"));
		} finally {
			TTPServerStandIn.stop();
		}
		// Runs after stop in finally, so the request fails and the error message replaces the
		// list.
		assertEquals("Could not read the data.", text(history("U100"), "ttp_tv_empty_msg"));
	}
}
