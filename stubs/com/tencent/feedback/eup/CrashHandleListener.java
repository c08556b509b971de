/*
 * Stand-in for the crash SDK's listener (com.tencent.feedback.eup.CrashHandleListener), outside
 * code: CrashReport calls it when an uncaught exception ends a thread.
 */
package com.tencent.feedback.eup;

public interface CrashHandleListener {
	void onCrashHappen(Thread thread, Throwable throwable);

	/** Returns true when the crash was handled, so the previous handler is not called. */
	boolean onCrashFinished(Thread thread, Throwable throwable);

	String getCrashExtraMessage();

	byte[] getCrashExtraData();

	void onNativeCrash(int pid, int tid, String stacks);
}
