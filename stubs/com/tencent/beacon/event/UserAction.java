/*
 * Stand-in for the beacon event-reporting SDK (com.tencent.beacon.event.UserAction), outside
 * code: a plain stand-in that lets the code run. There is no beacon server: start-up makes a
 * device id once per install and tells the listener on the main looper, there is no reporting
 * strategy to fetch, and events are written to the log instead of being sent.
 */
package com.tencent.beacon.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.beacon.upload.InitHandleListener;

import java.util.Map;
import java.util.UUID;

public class UserAction {
	private static final String TAG = "UserAction";
	private static final String PREFS = "beacon_standin";
	private static final String KEY_DEVICE_ID = "device_id";
	private static boolean logEnabled;
	private static String appKey;
	private static String userId;
	private static String qq;
	private static volatile String deviceId;

	/** Sets whether events are logged, and the debug switch. */
	public static void a(boolean logAble, boolean debug) {
		logEnabled = logAble;
	}

	/**
	 * Starts the SDK: the device id is made once per install, or read, then listener.a() is called
	 * on the main looper.
	 */
	public static void a(Context context, boolean enabled, long delayMs, final InitHandleListener listener) {
		// Without a context the id is kept for this run only.
		SharedPreferences prefs = context == null ? null
				: context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs == null ? null : prefs.getString(KEY_DEVICE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			if (prefs != null) {
				prefs.edit().putString(KEY_DEVICE_ID, id).commit();
			}
		}
		deviceId = id;
		new Handler(Looper.getMainLooper()).postDelayed(() -> listener.a(), Math.max(0, delayMs));
	}

	/** Sets the app key. */
	public static void c(String key) {
		appKey = key;
	}

	/** The device id made at start-up, or null before start-up. */
	public static String d() {
		return deviceId;
	}

	/** Sets the user id events carry. */
	public static void b(String id) {
		userId = id;
	}

	/** Sets the QQ number events carry. */
	public static void a(String uin) {
		qq = uin;
	}

	/** Reports an event; returns whether it was taken, which is always once the SDK has started. */
	public static boolean a(String eventCode, boolean isSuccess, long elapse, long size, Map<String, String> params,
			boolean realTime) {
		if (deviceId == null) {
			return false;
		}
		if (logEnabled) {
			Log.d(TAG, eventCode + " success=" + isSuccess + " elapse=" + elapse + " size=" + size + " user=" + userId
					+ " qq=" + qq + " app=" + appKey + " " + params);
		}
		return true;
	}
}
