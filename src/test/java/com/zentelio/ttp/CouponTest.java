/*
 * Robolectric tests of the coupon screens against the server TTPServerStandIn runs around each
 * test. They cover the list with its logos, opening one coupon through the password screen, adding
 * and using stamps, and the refusals: empty or wrong password, cancel, too few stamps and a user
 * with no coupons. Session.login before opening a screen skips the password step.
 */
package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.back;
import static com.zentelio.ttp.Screens.click;
import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.next;
import static com.zentelio.ttp.Screens.text;
import static com.zentelio.ttp.Screens.until;
import static com.zentelio.ttp.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetor.demo.ttplibbillsimple.lib.ActCoupon;
import com.ralbetor.demo.ttplibbillsimple.lib.ActCouponList;
import com.ralbetor.demo.ttplibbillsimple.lib.ActPassword;
import com.ralbetor.ttp.core.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.TTPServerStandIn;

/** Coupons: the list, one coupon through login, adding and using stamps, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TTPServerStandIn.start();
		// Gives the shadow TelephonyManager a line number so TTPActPassword's getLine1Number
		// returns a value.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("01012345678");
	}

	@After
	public void tearDown() {
		TTPServerStandIn.stop();
	}

	/**
	 * No loaded wait here: a logged-out start goes to ActPassword first, and callers wait
	 * themselves.
	 */
	private static ActCoupon coupon(String seq) {
		return Robolectric.buildActivity(ActCoupon.class, new Intent().putExtra("CouponSeq", seq)).setup().get();
	}

	/**
	 * Polls until the latest toast equals text, because toasts that follow a server request arrive
	 * later than the click.
	 */
	private static void toast(String text) throws InterruptedException {
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listShowsARowPerCouponWithItsLogoAndOpensIt() throws Exception {
		// Logged in beforehand, so the list loads without the password screen.
		new Session(context).login("U100");
		ActCouponList list = Robolectric.buildActivity(ActCouponList.class).setup().get();
		loaded(list);
		ViewGroup rows = (ViewGroup) view(list, "ttp_ll_contents_list");
		// Three rows for U100; the third belongs to coupon C2, which its click opens below.
		assertEquals(3, rows.getChildCount());
		assertEquals("Noodle House", ((TextView) rows.getChildAt(2).findViewById(
				list.getResources().getIdentifier("ttp_tv_cp_name", "id", list.getPackageName()))).getText().toString());
		ImageView logo = (ImageView) rows.getChildAt(2).findViewById(list.getResources().getIdentifier("ttp_iv_cp_logo", "id", list.getPackageName()));
		// Logos load after the rows exist, so the test waits for the drawable.
		until(() -> logo.getDrawable() != null);

		rows.getChildAt(2).performClick();
		assertEquals("C2", next(list, ActCoupon.class).getIntent().getStringExtra("CouponSeq"));
	}

	@Test
	public void couponLoadsAfterLoginThenAddsAndUsesStamps() throws Exception {
		ActCoupon coupon = coupon("C1");
		ActPassword password = next(coupon, ActPassword.class);
		((EditText) view(password, "ttp_et_password")).setText("1234");
		// After a correct password the password screen finishes; back delivers its result to the
		// coupon screen, which only then loads.
		click(password, "ttp_btn_ok");
		until(password::isFinishing);
		back(password, coupon);
		loaded(coupon);

		assertEquals("Bean Cafe", text(coupon, "ttp_tv_cp_name"));
		assertEquals("02-555-0101", text(coupon, "ttp_tv_cp_tel"));
		assertEquals("12 Teheran-ro, Seoul", text(coupon, "ttp_tv_cp_addr"));
		assertEquals("Free coffee", text(coupon, "ttp_tv_coupon_name"));
		// Shown as stamps held over stamps needed, here 7 of 10.
		assertEquals("7 / 10", text(coupon, "ttp_tv_coupon_qty"));
		assertNotNull(((ImageView) view(coupon, "ttp_iv_cp_logo")).getDrawable());
		// The second child of ttp_ll_coupon holds one view per stamp: 10 for a card of 10, where
		// child 6 (the seventh) is filled and child 7 (the eighth) is not, so their colours
		// differ.
		ViewGroup stamps = (ViewGroup) ((ViewGroup) view(coupon, "ttp_ll_coupon")).getChildAt(1);
		assertEquals(10, stamps.getChildCount());
		int filled = ((ColorDrawable) stamps.getChildAt(6).getBackground()).getColor();
		assertTrue(filled != ((ColorDrawable) stamps.getChildAt(7).getBackground()).getColor());

		// Minus at 1 stays at 1, so the quantity never goes below 1; two presses of plus then give
		// 3.
		click(coupon, "ttp_iv_qty_minus");
		assertEquals("1", text(coupon, "ttp_tv_qty"));
		click(coupon, "ttp_iv_qty_plus");
		click(coupon, "ttp_iv_qty_plus");
		assertEquals("3", text(coupon, "ttp_tv_qty"));
		// Adding 3 to 7 fills the card to 10 / 10, and using it resets the count to 0 / 10.
		click(coupon, "ttp_btn_coupon_add");
		toast("Stamps added.");
		assertEquals("10 / 10", text(coupon, "ttp_tv_coupon_qty"));
		click(coupon, "ttp_btn_coupon_use");
		toast("Coupon used.");
		assertEquals("0 / 10", text(coupon, "ttp_tv_coupon_qty"));
	}

	@Test
	public void refusals() throws Exception {
		ActCoupon closed = coupon("C1");
		ActPassword password = next(closed, ActPassword.class);
		// The empty password is refused at once with no request, so the toast is read directly;
		// the wrong password needs the server, so the test waits for it.
		click(password, "ttp_btn_ok");
		assertEquals("Enter your password.", ShadowToast.getTextOfLatestToast());
		((EditText) view(password, "ttp_et_password")).setText("0000");
		click(password, "ttp_btn_ok");
		toast("Wrong password.");
		// Cancelling the password also finishes the coupon screen that asked for it.
		click(password, "ttp_btn_cancel");
		back(password, closed);
		assertTrue(closed.isFinishing());

		new Session(context).login("U100");
		ActCoupon coupon = coupon("C2");
		loaded(coupon);
		// C2 holds 2 of 5, so using it is refused and the count is unchanged.
		click(coupon, "ttp_btn_coupon_use");
		toast("Not enough stamps yet.");
		assertEquals("2 / 5", text(coupon, "ttp_tv_coupon_qty"));

		// U200 has no coupons, so the list shows the empty message instead of rows.
		new Session(context).login("U200");
		ActCouponList list = Robolectric.buildActivity(ActCouponList.class).setup().get();
		loaded(list);
		assertEquals("You have no coupons.", text(list, "ttp_tv_empty_msg"));
	}
}
