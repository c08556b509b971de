/*
 * Icon and fixed Chinese texts for start, progress, failure and success, used by
 * DownloadNotification when no NotificationBuild is given.
 */
package com.tencent.common.downloadservice;

import com.tencent.dnf.R;

public class DefaultNotificationBuild implements NotificationBuild {

    @Override
    public int getIconRes() {
        // Must be non-zero, since DownloadNotification rejects an icon of 0.
        return R.drawable.grey_right_arrow;
    }

    @Override
    public String getStartText() {
        return "开始下载";
    }

    @Override
    public String getProgressText(int progress) {
        return "正在下载 " + progress + "%";
    }

    @Override
    public String getFailText() {
        return "下载失败, 请请检查你的网络";
    }

    @Override
    public String getSuccessText() {
        return "下载成功";
    }
}
