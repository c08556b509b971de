/*
 * Stand-in for the crash-report SDK (com.tencent.feedback.eup.CrashReport), outside code: a plain
 * stand-in that lets the code run. It catches uncaught exceptions and calls the listener as the
 * SDK does, but with no crash server it writes the crash with its extra message and data to the
 * log instead of uploading it. Native crashes are not caught.
 */
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

import com.tencent.feedback.upload.UploadHandleListener;

public class CrashReport {
	private static final String TAG = "CrashReport";
	private static String userId;

	public static void initCrashReport(Context context, final CrashHandleListener listener, UploadHandleListener uploadListener,
			boolean enabled, CrashStrategyBean strategy) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
			listener.onCrashHappen(thread, throwable);
			byte[] extraData = listener.getCrashExtraData();
			Log.e(TAG, "crash in " + thread.getName() + " user=" + userId + " extra=" + listener.getCrashExtraMessage(),
					throwable);
			if (extraData != null) {
				Log.e(TAG, new String(extraData));
			}
			if (!listener.onCrashFinished(thread, throwable) && previous != null) {
				previous.uncaughtException(thread, throwable);
			}
		});
	}

	/** The stand-in has no native handler, so native crashes are left to the system. */
	public static void initNativeCrashReport(Context context, String tombDir, boolean debug) {
	}

	/** Sets the user id crash records carry. */
	public static void setUserId(Context context, String id) {
		userId = id;
	}
}
