/*
 * Stand-in for the MTA statistics SDK (com.tencent.stat.StatService), outside code: a plain
 * stand-in that lets the code run. With no statistics server, each event, timed event and page
 * view is written to the log instead of being sent.
 */
package com.tencent.stat;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StatService {
	private static final String TAG = "StatService";
	private static final Map<String, Long> started = new HashMap<String, Long>();

	/** Starts a session for the user. */
	public static void c(Context context, String uin) {
		Log.d(TAG, "session start uin=" + uin);
	}

	/** Reports an event with its properties. */
	public static void a(Context context, String eventId, Properties properties) {
		Log.d(TAG, "event " + eventId + " " + properties);
	}

	/** Starts a timed event. */
	public static void b(Context context, String eventId, Properties properties) {
		synchronized (started) {
			started.put("event:" + eventId, SystemClock.elapsedRealtime());
		}
	}

	/** Ends a timed event started with b(context, eventId, properties) and reports its duration. */
	public static void c(Context context, String eventId, Properties properties) {
		Log.d(TAG, "event " + eventId + " took " + elapsed("event:" + eventId) + " ms " + properties);
	}

	/** Starts a page view. */
	public static void a(Context context, String page) {
		synchronized (started) {
			started.put("page:" + page, SystemClock.elapsedRealtime());
		}
	}

	/** Ends a page view started with a(context, page) and reports its duration. */
	public static void b(Context context, String page) {
		Log.d(TAG, "page " + page + " shown " + elapsed("page:" + page) + " ms");
	}

	/** An activity came to the front. */
	public static void a(Activity activity) {
		a(activity, activity.getClass().getName());
	}

	/** An activity left the front. */
	public static void b(Activity activity) {
		b(activity, activity.getClass().getName());
	}

	/** Milliseconds since key was started, or -1 when it was not. */
	private static long elapsed(String key) {
		Long start;
		synchronized (started) {
			start = started.remove(key);
		}
		return start == null ? -1 : SystemClock.elapsedRealtime() - start;
	}
}
