/*
 * Stand-in for the QQ sign-in SDK's logging switches (oicq.wlogin_sdk.tools.util), outside code.
 */
package oicq.wlogin_sdk.tools;

public class util {
	/** Requests are logged when this is at least 1 and LOGCAT_OUT is set. */
	public static int LOG_LEVEL = 0;
	public static boolean LOGCAT_OUT = false;
}
