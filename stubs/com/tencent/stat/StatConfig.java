/*
 * Stand-in for the MTA statistics SDK's settings (com.tencent.stat.StatConfig), outside code: a
 * plain stand-in that keeps the settings it is given. It has no statistics server, so there is no
 * online configuration: a custom property always reads as its default.
 */
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
	static String appKey;
	static boolean onlyWifi;
	static boolean enabledFlag = true;
	static int sendPeriodMinutes;
	static String customUserId;

	/** Sets the app key. */
	public static void a(String key) {
		appKey = key;
	}

	/** Sets whether reports are sent over Wi-Fi only. */
	public static void a(boolean wifiOnly) {
		onlyWifi = wifiOnly;
	}

	/** Sets the switch passed as false by the app at start-up. */
	public static void c(boolean enabled) {
		enabledFlag = enabled;
	}

	/** Sets the send period in minutes. */
	public static void a(int minutes) {
		sendPeriodMinutes = minutes;
	}

	/** Sets the user id reports carry. */
	public static void a(Context context, String userId) {
		customUserId = userId;
	}

	/** The online custom property for key; with no server to fetch one, always defaultValue. */
	public static String a(String key, String defaultValue) {
		return defaultValue;
	}
}
