/*
 * Crash callbacks tied to a QtUncaughtExceptionHandler. They log device info and the exception
 * under the eup tag, supply the handler's extra message and the tail of three log files as extra
 * data, and kill the process once crash handling finishes.
 */
package com.tencent.common.beacon;

import com.tencent.common.log.TLog;
import com.tencent.feedback.eup.CrashHandleListener;

import java.io.File;

class CrashListener implements CrashHandleListener {
    final QtUncaughtExceptionHandler handler;

    CrashListener(QtUncaughtExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCrashHappen(Thread t, Throwable e) {
        TLog.i("eup", handler.getDeviceInfo());
        TLog.e("eup", "crash happen " + e.toString());
    }

    @Override
    public boolean onCrashFinished(Thread t, Throwable e) {
        TLog.printStackTrace(e);
        // Ends the current process after the stack trace is logged.
        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }

    @Override
    public String getCrashExtraMessage() {
        return handler.getExtraMessage();
    }

    @Override
    public byte[] getCrashExtraData() {
        StringBuilder sb = new StringBuilder();
        // Each file adds up to 100 lines. appendTailLines inserts at the front of the builder, so
        // the result lists the video lines first, then qt_network.log, then root. Missing or
        // unreadable files add nothing.
        QtUncaughtExceptionHandler.appendTailLines(new File(handler.logDir, "root"), 100, sb);
        QtUncaughtExceptionHandler.appendTailLines(new File(handler.logDir, "qt_network.log"), 100, sb);
        QtUncaughtExceptionHandler.appendTailLines(new File(handler.logDir, "video"), 100, sb);
        // Encoded with the platform's default charset.
        return sb.toString().getBytes();
    }

    @Override
    public void onNativeCrash(int pid, int tid, String stacks) {
        TLog.e("eup", "Native crash happen! pid:" + pid + " tid:" + tid + " stack:" + stacks);
    }

}
