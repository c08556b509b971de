/*
 * Defines the app self-update contract: a VersionDetector finds out whether a newer version
 * exists, an UpdateConfirmPass asks whether to take it, and startUpdate runs the whole update.
 * apkPath fixes where the downloaded package is stored.
 */
package com.tencent.common.appupdate;

import android.content.Context;

import com.tencent.common.appupdate.impl.ActivityUpdateConfirmPass;
import com.tencent.common.appupdate.impl.SimpleAppUpdateManager;
import com.tencent.dnf.app.TApplication;

/**
 * APP更新管理类
 */
public interface AppUpdateManager {
    /* 新版本安装包下载位置，在应用私有目录中，其他应用不能替换 */
    public static String apkPath = TApplication.getInstance().getFilesDir().getPath() + "/download/Update.apk";

    /**
     * 开始后台更新apk程序
     */
    void startUpdate();

    /**
     * 获取新版本探测器
     */
    VersionDetector getVersionDetector();

    /**
     * 设置新版本探测器
     */
    void setVersionDetector(VersionDetector detector);

    /**
     * 设置版本更新确认
     */
    void setUpdateConfirmPass(UpdateConfirmPass confirmPass);

    public static abstract class Factory {
        /**
         * 创建AppUpdateManager实例
         */
        public static AppUpdateManager create(Context ctx, long uin) {
            // Wires in the default parts, an HTTP detector keyed by uin and an activity-based
            // confirmation, before the manager is returned.
            AppUpdateManager detector = new SimpleAppUpdateManager(ctx);
            detector.setVersionDetector(VersionDetector.Factory.create(uin));
            detector.setUpdateConfirmPass(new ActivityUpdateConfirmPass(ctx));
            return detector;
        }
    }
}
