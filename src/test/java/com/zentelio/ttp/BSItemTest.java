/*
 * Robolectric tests of the BS item screen against the server that TTPServerStandIn starts and
 * stops around each test. They check that paying is refused for a malformed registration number or
 * unchecked terms, that the terms buttons and the guide button show the expected texts, and that
 * an unknown item shows the server's message.
 */
package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.click;
import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.next;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ralbetor.demo.ttplibbillsimple.lib.ActBSItem;
import com.ralbetor.demo.ttplibbillsimple.lib.ActItemGuide;
import com.ralbetor.ttp.core.ValidationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.TTPServerStandIn;

/** The BS item screen: the input check before paying, the guide and the terms. */
@RunWith(RobolectricTestRunner.class)
public class BSItemTest {

	@Before
	public void setUp() throws Exception {
		TTPServerStandIn.start();
	}

	@After
	public void tearDown() {
		TTPServerStandIn.stop();
	}

	/**
	 * Opens ActBSItem with ItemSeq and ItemPay "Y", runs the full lifecycle with setup, and waits
	 * in loaded until the item data has arrived.
	 */
	private ActBSItem open(String seq) throws Exception {
		Intent intent = new Intent().putExtra("ItemSeq", seq).putExtra("ItemPay", "Y");
		ActBSItem item = Robolectric.buildActivity(ActBSItem.class, intent).setup().get();
		loaded(item);
		return item;
	}

	/**
	 * Fills the number, checks term1, sets term2, then presses pay and returns the latest toast.
	 */
	private String pay(ActBSItem item, String jumin, boolean term2) {
		((EditText) view(item, "ttp_et_jumin")).setText(jumin);
		((CheckBox) view(item, "ttp_cb_term1")).setChecked(true);
		((CheckBox) view(item, "ttp_cb_term2")).setChecked(term2);
		// Cleared first, so a null result means this attempt raised no toast at all.
		ShadowToast.reset();
		click(item, "ttp_btn_pay");
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void checkPayInputRefusesABadNumberOrUnagreedTerms() throws Exception {
		// The third number differs from the first only in its last digit and is refused, so the
		// check covers the whole number, not just its length.
		assertTrue(ValidationUtil.checkJumin("9001011234568"));
		assertTrue(ValidationUtil.checkJumin("9001011000080"));
		assertFalse(ValidationUtil.checkJumin("9001011234567"));
		assertFalse(ValidationUtil.isNumber(""));

		ActBSItem item = open("1001");
		String wrong = "Wrong registration number.";
		// Twelve digits, a letter among the digits, and a failed check all give the same message.
		assertEquals(wrong, pay(item, "900101123456", true));
		assertEquals(wrong, pay(item, "90010112345a8", true));
		assertEquals(wrong, pay(item, "9001011234567", true));
		// A valid number with term2 unchecked is refused with the terms message instead.
		assertEquals("Agree to both terms.", pay(item, "9001011234568", false));
		// None of the refused attempts started another screen.
		assertNull(shadowOf(item).getNextStartedActivity());
		// With valid input and both terms checked no toast appears, so the input check passed.
		assertNull(pay(item, "9001011234568", true));
	}

	@Test
	public void guideAndTermsShowTheirTexts() throws Exception {
		ActBSItem item = open("1001");
		// Each terms button opens its own dialog; the first is checked by message, the second by
		// title.
		click(item, "ttp_btn_detail1");
		assertEquals("The price is charged to your phone bill.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(item, "ttp_btn_detail2");
		assertEquals("Privacy terms", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		click(item, "ttp_btn_item_guide");
		// The guide button starts ActItemGuide, whose three text views show the item's guide
		// texts.
		ActItemGuide guide = next(item, ActItemGuide.class);
		assertEquals("Item guide", text(guide, "ttp_tv_title_center"));
		assertEquals("Delivered to the game at once.", text(guide, "ttp_tv_ship"));
		assertEquals("Used items are not refunded.", text(guide, "ttp_tv_return"));
		assertEquals("Help: 1588-0000", text(guide, "ttp_tv_service"));
	}

	@Test
	public void unknownItemShowsTheServersMessage() throws Exception {
		// An unknown sequence puts the server's message in the message panel instead of the
		// contents.
		ActBSItem item = open("9999");
		assertEquals("No such item.", text(item, "ttp_tv_empty_msg"));
	}
}
