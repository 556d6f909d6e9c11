/*
 * Base screen for the library's activities. StartTTPActivity creates a Session, looks up three
 * alternative panels (loading, contents, message) and the message text by resource name through
 * cTTPView, and starts on the loading panel. cTTPView is never assigned in this class, so it must
 * already be set before StartTTPActivity runs. Subclasses call the super method first and then
 * switch panels with showLoading, showContents or showMessage.
 */
package com.ralbetor.ttp.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralbetor.demo.ttplibbillsimple.lib.TTPView;
import com.ralbetor.ttp.core.Session;

public class TTPActBase extends Activity {

	protected TTPView cTTPView;
	Session session;
	boolean loginRequired;

	View loadingLayout;
	View contentsLayout;
	View messageLayout;
	TextView messageText;

	protected void StartTTPActivity() {
		session = new Session(this);
		loadingLayout = findViewById(cTTPView.getResId("ttp_ll_loading"));
		contentsLayout = findViewById(cTTPView.getResId("ttp_ll_contents"));
		messageLayout = findViewById(cTTPView.getResId("ttp_ll_empty"));
		messageText = (TextView) findViewById(cTTPView.getResId("ttp_tv_empty_msg"));
		showLoading();
	}

	void showLoading() {
		show(loadingLayout);
	}

	void showContents() {
		show(contentsLayout);
	}

	void showMessage() {
		show(messageLayout);
	}

	/**
	 * Hides all three panels before showing the chosen one, so exactly one stays visible whatever
	 * the order of calls; INVISIBLE keeps the hidden panels' layout space.
	 */
	private void show(View view) {
		loadingLayout.setVisibility(View.INVISIBLE);
		contentsLayout.setVisibility(View.INVISIBLE);
		messageLayout.setVisibility(View.INVISIBLE);
		view.setVisibility(View.VISIBLE);
	}
}
