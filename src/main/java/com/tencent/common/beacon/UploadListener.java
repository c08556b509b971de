package com.tencent.common.beacon;

import com.tencent.feedback.upload.UploadHandleListener;

/**
 * Listener of the crash reports' upload, created for the handler that set up crash reporting.
 */
class UploadListener implements UploadHandleListener {
    final QtUncaughtExceptionHandler handler;

    UploadListener(QtUncaughtExceptionHandler handler) {
        this.handler = handler;
    }
}
