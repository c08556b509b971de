/*
 * Stand-in for the push SDK (com.tencent.android.tpush.XGPushManager), outside code: a plain
 * stand-in that lets the code run. There is no push server, so registering only records the
 * account and a device token made once per install, and reports success on the main looper;
 * messages reach the app's XGPushBaseReceiver only when something sends it a broadcast.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
	private static final String PREFS = "xg_push_standin";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_ACCOUNT = "account";
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
		SharedPreferences prefs = prefs(context);
		String token = prefs.getString(KEY_TOKEN, null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
		}
		prefs.edit().putString(KEY_TOKEN, token).putString(KEY_ACCOUNT, account).commit();
		final String registered = token;
		mainHandler.post(() -> callback.onSuccess(registered, 0));
	}

	public static void unregisterPush(Context context, final XGIOperateCallback callback) {
		prefs(context).edit().remove(KEY_ACCOUNT).commit();
		mainHandler.post(() -> callback.onSuccess(null, 0));
	}

	/** Null: the stand-in shows no notifications of its own, so none started the activity. */
	public static XGPushClickedResult onActivityStarted(Activity activity) {
		return null;
	}

	static String storedToken(Context context) {
		return prefs(context).getString(KEY_TOKEN, null);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
