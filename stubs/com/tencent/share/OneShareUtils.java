/*
 * Stand-in for the share SDK's helpers (com.tencent.share.OneShareUtils), outside code.
 */
package com.tencent.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class OneShareUtils {
	/** Whether the package is installed on the device. */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
