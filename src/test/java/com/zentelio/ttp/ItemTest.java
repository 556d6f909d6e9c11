/*
 * Robolectric tests of the shop item screen against the server TTPServerStandIn runs around each
 * test. They drive the spinners to check the running price, the duplicate refusal and removal from
 * the cart, then pay with the server set to refuse and then to accept. They also check an unknown
 * item's message and the update prompt's two buttons.
 */
package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.click;
import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.next;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.until;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.ralbetor.demo.ttplibbillsimple.lib.ActItem;
import com.ralbetor.demo.ttplibbillsimple.lib.ActPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.TTPServerStandIn;

/** The shop item screen: options, selection, price and payment; its error and update branches. */
@RunWith(RobolectricTestRunner.class)
public class ItemTest {

	@Before
	public void setUp() throws Exception {
		TTPServerStandIn.start();
	}

	@After
	public void tearDown() {
		TTPServerStandIn.stop();
	}

	/**
	 * Opens ActItem with ItemSeq and waits until the item data has arrived.
	 */
	private ActItem open(String seq) throws Exception {
		ActItem item = Robolectric.buildActivity(ActItem.class, new Intent().putExtra("ItemSeq", seq)).setup().get();
		loaded(item);
		return item;
	}

	/**
	 * Finds the spinner in the first row of the given group container and calls its listener
	 * directly, so the activity sees exactly the given position without the adapter's own
	 * selection events.
	 */
	private static void choose(ActItem item, String group, int position) {
		Spinner spinner = (Spinner) ((ViewGroup) view(item, group)).getChildAt(0).findViewById(
				item.getResources().getIdentifier("ttp_sp_item_option_detail", "id", item.getPackageName()));
		// For the additional group, position 0 is the select entry, so positions 1 and 2 are its
		// first and second values.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
	}

	@Test
	public void choosingOptionsSetsThePriceAndPayReachesThePayment() throws Exception {
		ActItem item = open("1002");
		assertEquals("Starter box", text(item, "ttp_tv_item_name"));
		assertEquals("Zentelio Shop", text(item, "ttp_tv_cp_name"));
		// The item has two images, added after the contents appear.
		until(() -> ((ViewGroup) view(item, "ttp_ll_item_image")).getChildCount() == 2);

		// The option at position 1 sets the total to 5700.
		choose(item, "ttp_ll_item_option", 1);
		assertEquals("5700", text(item, "ttp_tv_price"));
		// Both additional values together add 500, giving 6200.
		choose(item, "ttp_ll_item_additional", 1);
		choose(item, "ttp_ll_item_additional", 2);
		assertEquals("6200", text(item, "ttp_tv_price"));
		// Choosing the first value again only toasts; the total stays 6200.
		choose(item, "ttp_ll_item_additional", 1);
		assertEquals("This option is already chosen.", ShadowToast.getTextOfLatestToast());
		assertEquals("6200", text(item, "ttp_tv_price"));

		// Deleting the first cart row hides it (GONE) and the total drops 300 to 5900, so that
		// value cost 300 and the second 200.
		View row = ((ViewGroup) view(item, "ttp_ll_item_cart")).getChildAt(0);
		row.findViewById(item.getResources().getIdentifier("ttp_iv_cart_delete", "id", item.getPackageName())).performClick();
		assertEquals(View.GONE, row.getVisibility());
		assertEquals("5900", text(item, "ttp_tv_price"));

		// Paying shows a progress dialog; the server refuses by default, so the payment screen
		// gets code 99 with the price 5900, and the dialog is closed by then.
		click(item, "ttp_btn_pay");
		until(() -> ShadowDialog.getLatestDialog() != null);
		Intent unpaid = next(item, ActPayment.class).getIntent();
		assertEquals("99", unpaid.getStringExtra("RESULT_CODE"));
		assertEquals("5900", unpaid.getStringExtra("Price"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With paid set, the same button gets code 00 and an order number starting with T.
		TTPServerStandIn.paid = true;
		click(item, "ttp_btn_pay");
		Intent paid = next(item, ActPayment.class).getIntent();
		assertEquals("00", paid.getStringExtra("RESULT_CODE"));
		assertTrue(paid.getStringExtra("ORDER_NO").startsWith("T"));
	}

	@Test
	public void unknownItemShowsTheMessageAndAnOldVersionAsksForAnUpdate() throws Exception {
		assertEquals("No such item.", text(open("9999"), "ttp_tv_empty_msg"));

		// Item 1003 raises the update dialog; its negative button just closes it.
		open("1003");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		until(() -> !dialog.isShowing());

		// On a fresh screen the positive button finishes the item screen and starts a view intent
		// for the app's own package.
		ActItem old = open("1003");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(old::isFinishing);
		assertEquals("market://details?id=com.zentelio.ttp", shadowOf(old).getNextStartedActivity().getDataString());
	}
}
