/*
 * Stand-in for the share SDK (com.tencent.oneshare.OneShare), outside code: a plain stand-in that
 * lets the code run. It talks to no QQ or WeChat app: each share is recorded, with the platform
 * it was asked for, and written to the log. Platforms: 1 QQ, 2 QZone, 4 WeChat, 8 WeChat moments,
 * 16 the TGP app.
 */
package com.tencent.oneshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneShare {
	private static final String TAG = "OneShare";
	private static OneShare instance;
	private final List<ShareRecord> records = new ArrayList<ShareRecord>();

	private OneShare() {
	}

	public static synchronized OneShare getInstance(Context context) {
		if (instance == null) {
			instance = new OneShare();
		}
		return instance;
	}

	/** Nothing to set up: there is no share app to register with. */
	public void init() {
	}

	public Channel getSharer(int platform, Activity activity) {
		return new Channel(platform);
	}

	public Channel getChannel(int platform, Activity activity) {
		return new Channel(platform);
	}

	/** What was asked to be shared so far, oldest first. */
	public synchronized List<ShareRecord> getShareRecords() {
		return Collections.unmodifiableList(new ArrayList<ShareRecord>(records));
	}

	private synchronized void record(ShareRecord record) {
		records.add(record);
		Log.d(TAG, "share to " + record.platform + ": " + record.title + " " + record.url);
	}

	/** Shares to one platform. */
	public class Channel {
		private final int platform;

		Channel(int platform) {
			this.platform = platform;
		}

		public void share(Activity activity, String title, String summary, Bitmap image, String url) {
			record(new ShareRecord(platform, title, summary, null, image, url));
		}

		public void share(Activity activity, String title, String summary, String imageUrl, String url) {
			record(new ShareRecord(platform, title, summary, imageUrl, null, url));
		}

		public void shareImage(Activity activity, Bitmap image) {
			record(new ShareRecord(platform, null, null, null, image, null));
		}

		public void shareWithImageUrl(Activity activity, String title, String summary, String imageUrl, String url) {
			share(activity, title, summary, imageUrl, url);
		}

		public void shareWithBitmap(Activity activity, String title, String summary, Bitmap image, String url) {
			share(activity, title, summary, image, url);
		}
	}

	/** One share asked for. */
	public static class ShareRecord {
		public final int platform;
		public final String title;
		public final String summary;
		public final String imageUrl;
		public final Bitmap image;
		public final String url;

		ShareRecord(int platform, String title, String summary, String imageUrl, Bitmap image, String url) {
			this.platform = platform;
			this.title = title;
			this.summary = summary;
			this.imageUrl = imageUrl;
			this.image = image;
			this.url = url;
		}
	}
}
