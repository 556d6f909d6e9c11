/*
 * Drives the app's screens under Robolectric the way the running app chains them. next waits for
 * an activity to ask for another, checks the class asked for and builds it. back passes a finished
 * child's result to its parent. view, text and click reach widgets by their resource id name.
 * until is the shared wait: it pumps the main looper in short steps so that work posted by other
 * threads gets run, and next and loaded are built on it.
 */
package com.zentelio.ttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helper: runs the screens as the app joins them, one activity asking for the next. */
public final class Screens {

	/** runs the main looper, and so the handlers, until done holds while the server threads answer */
	public static void until(BooleanSupplier done) throws InterruptedException {
		// Gives up after 300 rounds, each idling 20 ms of looper time and sleeping 10 ms of real
		// time (at least 3 s in all), and the assertion below then fails.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** starts the activity that from asked for, which must be of type next */
	public static <T extends Activity> T next(Activity from, Class<T> next) throws InterruptedException {
		// peek leaves the intent queued, so the get on the next line still takes it off the queue.
		until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** hands the result of the finished child back to parent, as the system does */
	public static void back(Activity child, Activity parent) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(),
				shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	public static View view(Activity activity, String id) {
		// The id is resolved by its name at run time, through the resources of the activity's own
		// package.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	public static String text(Activity activity, String id) {
		return ((TextView) view(activity, id)).getText().toString();
	}

	public static void click(Activity activity, String id) {
		view(activity, id).performClick();
	}

	/** waits until the screen has loaded: its loading view is hidden */
	public static void loaded(Activity activity) throws InterruptedException {
		until(() -> view(activity, "ttp_ll_loading").getVisibility() != View.VISIBLE);
	}
}
