package com.zentelio.ttp;

import static com.zentelio.ttp.Screens.loaded;
import static com.zentelio.ttp.Screens.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbetor.demo.ttplibbillsimple.lib.ActBSItem;
import com.ralbetor.demo.ttplibbillsimple.lib.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ShadowTTPActivity;
import stubs.TTPServerStandIn;

/** The start: the game asks to buy an item (-Dttp.item=, 1001 by default); prints each screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTTPActivity.class)
public class TTPStart {

	@Test
	public void start() throws Exception {
		TTPServerStandIn.start();
		try {
			TTPActivity game = Robolectric.buildActivity(TTPActivity.class).setup().get();
			game.TTPPurchaseDlg(System.getProperty("ttp.item", "1001"));
			// Runs the tasks that the purchase call queued on the main looper before the test
			// waits for the next screen.
			shadowOf(Looper.getMainLooper()).idle();
			ActMain main = next(game, ActMain.class);
			print(main);
			ActBSItem item = next(main, ActBSItem.class);
			// ActBSItem is printed only after its loading view is hidden, so the printed text is
			// what the screen shows once loading has ended.
			loaded(item);
			print(item);
		} finally {
			TTPServerStandIn.stop();
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			// An empty field prints its hint in brackets instead. A field with no hint prints
			// [null], because string concatenation turns the null into that text.
			System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
	}
}
