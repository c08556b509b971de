/*
 * Stand-in for the push SDK's settings (com.tencent.android.tpush.XGPushConfig), outside code.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	/** The device token handed out by the last successful registration, or null before one. */
	public static String getToken(Context context) {
		return XGPushManager.storedToken(context);
	}
}
