package com.ralbetor.ttp.view;

import android.graphics.Bitmap;

import com.ralbetor.ttp.api.TTPApi;

import java.util.ArrayList;

/**
 * Worker that downloads every image named in itemData in order, publishes the whole list to
 * bitmaps, then posts 21. Any failed download abandons all of them and posts nothing, so bitmaps
 * keeps its earlier value.
 */
final class ItemImageThread extends Thread {

	private final TTPActItem activity;

	ItemImageThread(TTPActItem activity) {
		this.activity = activity;
	}

	@Override public void run() {
		try {
			ArrayList<Bitmap> bitmaps = new ArrayList<>();
			for (int i = 0; i < activity.itemData.images.size(); i++) {
				bitmaps.add(TTPApi.getImage(activity, activity.itemData.images.get(i)));
			}
			activity.bitmaps = bitmaps;
			activity.handler.sendEmptyMessage(21);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
