/*
 * Asks the user whether to update by starting SoftUpdateConfirmActivity. It then blocks the
 * calling thread until that activity writes a result into the static confirmed flag and notifies
 * the shared lock.
 */
package com.tencent.common.appupdate.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.common.appupdate.UpdateConfirmPass;
import com.tencent.common.appupdate.VersionDetector;
import com.tencent.common.log.TLog;

/**
 * 弹出更新确认页面，并等待用户做出选择
 */
public class ActivityUpdateConfirmPass implements UpdateConfirmPass {

    /**
     * Static, so the activity can write the user's choice and wake the waiter through lock.
     */
    static boolean confirmed = false;
    static final Object lock = new Object();
    private Context context;

    public ActivityUpdateConfirmPass(Context context) {
        this.context = context;
        // Resets the shared result, because a static flag keeps its value from earlier prompts.
        confirmed = false;
    }

    @Override
    public boolean confirm(VersionDetector detector) {
        Intent intent = new Intent(context, SoftUpdateConfirmActivity.class);
        intent.putExtra("wait_download_progress", false);
        String description = detector.getDescription();
        if (!TextUtils.isEmpty(description))
            intent.putExtra("version_description",
                    description);
        context.startActivity(intent);

        waitForConfirm();

        return confirmed;
    }

    private void waitForConfirm() {
        synchronized (lock) {
            try {
                // Waits only when no true result has been posted yet.
                if (!confirmed) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                TLog.printStackTrace(e);
            }
        }
    }
}
