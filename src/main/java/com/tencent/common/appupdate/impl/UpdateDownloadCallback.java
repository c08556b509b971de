/*
 * Ends an update download. Success, failure or cancel each release the static updating flag so
 * that another update can start, and only a successful download is passed to installApk with the
 * manager's application context.
 */
package com.tencent.common.appupdate.impl;

import com.tencent.common.appupdate.AppUpdateManager;
import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.downloadservice.SimpleDownloadCallback;

/**
 * 应用程序程序更新回调事件
 */
class UpdateDownloadCallback extends SimpleDownloadCallback {

    final SimpleAppUpdateManager manager;

    UpdateDownloadCallback(SimpleAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinish(DownloadTask task, boolean success, boolean cancelled) {
        if (SimpleAppUpdateManager.updating)
            SimpleAppUpdateManager.updating = false;

        if (success)
            SimpleAppUpdateManager.installApk(manager.context, AppUpdateManager.apkPath);
    }

}
