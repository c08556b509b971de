/*
 * Reads this app's version name and code from PackageManager, using the TApplication instance as
 * the context, so that instance must exist first. Failed lookups print the stack trace and fall
 * back to "1.0" and 0.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.TApplication;

public class VersionUtil {
    public static String getVersionName() {
        Context context = TApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        String version = "1.0";
        if (pm != null) {
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    // versionName is null when the manifest sets none, so the result can be null.
                    version = pi.versionName;
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
        return version;
    }

    public static Integer getVersionCode() {
        Context context = TApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        Integer version = 0;
        if (pm != null) {
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    // The int versionCode is boxed into the Integer result.
                    version = pi.versionCode;
                }
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
        return version;
    }
}
