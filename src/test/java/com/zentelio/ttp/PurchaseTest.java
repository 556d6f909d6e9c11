/*
 * Robolectric test of a whole purchase started from the game's TTPActivity: ActMain, then
 * ActBSItem with valid input, then ActPayment, and back screen by screen. ShadowTTPActivity
 * records the request and result codes the game receives, so the tests can check RESULT_OK for a
 * paid order and RESULT_CANCELED with a shown reason for a refused one. TTPServerStandIn.paid
 * chooses which answer the server gives.
 */
package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.back;
import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.click;
import static com.zentelio.ttp.Screens.next;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.ralbetor.demo.ttplibbillsimple.lib.ActBSItem;
import com.ralbetor.demo.ttplibbillsimple.lib.ActMain;
import com.ralbetor.demo.ttplibbillsimple.lib.ActPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ShadowTTPActivity;
import stubs.TTPServerStandIn;

/** The game buys item 1001: TTPActivity → ActMain → ActBSItem → ActPayment and back to the game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTTPActivity.class)
public class PurchaseTest {

	@Before
	public void setUp() throws Exception {
		TTPServerStandIn.start();
		// Cleared so a value left by an earlier test cannot pass a later check.
		ShadowTTPActivity.resultCode = null;
	}

	@After
	public void tearDown() {
		TTPServerStandIn.stop();
	}

	/**
	 * Runs the flow for item 1001 and returns the payment screen, after its results have been
	 * delivered back to the game.
	 */
	private ActPayment buy(TTPActivity game) throws Exception {
		game.TTPPurchaseDlg("1001");
		// Runs the main looper so the screen start posted by TTPPurchaseDlg happens before ActMain
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ActMain main = next(game, ActMain.class);
		ActBSItem item = next(main, ActBSItem.class);
		loaded(item);
		((EditText) view(item, "ttp_et_jumin")).setText("9001011234568");
		// Each click toggles its unchecked box on, agreeing to both terms.
		click(item, "ttp_cb_term1");
		click(item, "ttp_cb_term2");
		click(item, "ttp_btn_pay");
		ActPayment payment = next(item, ActPayment.class);
		// Item 1001 costs 1100, charged under the game's company name.
		assertEquals("Zentelio Games", text(payment, "ttp_tv_cp_name"));
		assertEquals("1100", text(payment, "ttp_tv_price"));
		// Closing the payment and walking back each screen delivers every result in turn, ending
		// at the game.
		click(payment, "ttp_btn_close");
		back(payment, item);
		back(item, main);
		back(main, game);
		return payment;
	}

	@Test
	public void paidOrderCallsTheGameBackOk() throws Exception {
		// Paid: the game gets request code 100 with RESULT_OK.
		TTPServerStandIn.paid = true;
		TTPActivity game = Robolectric.buildActivity(TTPActivity.class).setup().get();
		ActPayment payment = buy(game);
		assertEquals("Paid.", text(payment, "ttp_tv_result_msg"));
		assertEquals(100, (int) ShadowTTPActivity.requestCode);
		assertEquals(Activity.RESULT_OK, (int) ShadowTTPActivity.resultCode);
	}

	@Test
	public void unpaidOrderShowsTheReasonAndCallsTheGameBackCanceled() throws Exception {
		// paid is left false, so the server refuses: the reason row is shown and the game gets
		// RESULT_CANCELED.
		TTPActivity game = Robolectric.buildActivity(TTPActivity.class).setup().get();
		ActPayment payment = buy(game);
		assertEquals("Payment refused.", text(payment, "ttp_tv_result_msg"));
		assertEquals("The billing service did not approve.", text(payment, "ttp_tv_reason"));
		assertEquals(Activity.RESULT_CANCELED, (int) ShadowTTPActivity.resultCode);
	}
}
