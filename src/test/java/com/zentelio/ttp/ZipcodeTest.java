package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.click;
import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralbetor.demo.ttplibbillsimple.lib.ActZipcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.TTPServerStandIn;

/** Zip code search: rows for a keyword, select returns one; empty keyword; no match. */
@RunWith(RobolectricTestRunner.class)
public class ZipcodeTest {

	private static void search(ActZipcode zipcode, String keyword) throws Exception {
		((EditText) view(zipcode, "ttp_et_keyword")).setText(keyword);
		click(zipcode, "ttp_btn_search");
		// Runs the work the click posted to the main looper before loaded checks the loading view.
		shadowOf(Looper.getMainLooper()).idle();
		loaded(zipcode);
	}

	@Test
	public void searchListsMatchesAndSelectReturnsOne() throws Exception {
		TTPServerStandIn.start();
		try {
			ActZipcode zipcode = Robolectric.buildActivity(ActZipcode.class).setup().get();
			// A keyword of a single space is expected to be refused with the same toast as an
			// empty one.
			search(zipcode, " ");
			assertEquals("Enter a keyword.", ShadowToast.getTextOfLatestToast());

			search(zipcode, "Busan");
			assertEquals("Nothing found.", text(zipcode, "ttp_tv_empty_msg"));

			search(zipcode, "Gangnam");
			ViewGroup rows = (ViewGroup) view(zipcode, "ttp_ll_contents_list");
			// Two rows are expected for this keyword, the count coming from the zipcodes list in
			// the server's data file.
			assertEquals(2, rows.getChildCount());
			View second = rows.getChildAt(1);
			// The select button is looked up inside the second row, since every row carries a
			// button with the same id.
			second.findViewById(zipcode.getResources().getIdentifier("ttp_btn_select", "id", zipcode.getPackageName())).performClick();
			assertTrue(zipcode.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(zipcode).getResultCode());
			Intent result = shadowOf(zipcode).getResultIntent();
			assertEquals("06164", result.getStringExtra("Zipcode"));
			assertEquals("Samseong-dong, Gangnam-gu, Seoul", result.getStringExtra("Addr"));
		} finally {
			TTPServerStandIn.stop();
		}
	}
}
