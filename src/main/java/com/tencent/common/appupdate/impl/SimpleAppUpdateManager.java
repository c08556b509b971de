/*
 * Runs one self-update cycle. startUpdate hands an UpdateCheckTask to ThreadManager, which asks
 * the detector for a new version, gets approval from the confirm pass, and starts a download to
 * AppUpdateManager.apkPath. A static updating flag, claimed by beginUpdating and cleared by
 * UpdateDownloadCallback or a failed start, lets one download run at a time across all managers.
 * installApk checks the file's package name and signatures against the running app before it opens
 * the system installer.
 */
package com.tencent.common.appupdate.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.appupdate.AppUpdateManager;
import com.tencent.common.appupdate.UpdateConfirmPass;
import com.tencent.common.appupdate.VersionDetector;
import com.tencent.common.downloadservice.DefaultNotificationBuild;
import com.tencent.common.downloadservice.DownloadService;
import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.util.DebugConfig;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class SimpleAppUpdateManager implements AppUpdateManager {
    Context context;
    private DownloadService downloadService;
    private VersionDetector detector;
    private UpdateConfirmPass confirmPass;
    /**
     * Shared by every download this manager starts; it keeps the manager so it can reach its
     * context.
     */
    private DownloadService.Callback downloadCallback = new UpdateDownloadCallback(this);
    /**
     * Volatile so that resets from the callback are seen by worker threads; it is set to true only
     * in beginUpdating.
     */
    static volatile boolean updating = false;

    public SimpleAppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
        this.downloadService = DownloadService.Factor.create(context, new DefaultNotificationBuild());
    }

    @Override
    public void startUpdate() {
        // The detector must be set first; the confirm pass may be null.
        if (detector == null)
            throw new IllegalStateException("detector OR downloader should not null !");

        Log.i("SimpleSoftUpdater", "start update");
        // Runs off the calling thread because check does network I/O and the confirm pass may
        // block until the user answers.
        ThreadManager.execute(new UpdateCheckTask());
    }

    @Override
    public VersionDetector getVersionDetector() {
        return detector;
    }

    @Override
    public void setVersionDetector(VersionDetector detector) {
        this.detector = detector;
    }

    @Override
    public void setUpdateConfirmPass(UpdateConfirmPass confirmPass) {
        this.confirmPass = confirmPass;
    }

    private class UpdateCheckTask implements Runnable {
        @Override
        public void run() {
            boolean confirm = false;
            try {
                detector.check();

                if (detector.hasNewVersion()) {
                    String downloadUrl = detector.getDownloadUrl();

                    if (TextUtils.isEmpty(downloadUrl))
                        return;

                    // Without a confirm pass, confirm stays false and nothing is downloaded.
                    if (confirmPass != null)
                        confirm = confirmPass.confirm(detector);

                    // confirm is tested first, so the updating flag is claimed only after the user
                    // agrees.
                    if (confirm && beginUpdating()) {
                        try {
                            downloadService.start(DownloadTask.Factory.create(DebugConfig.rewriteUrl(downloadUrl), new File(AppUpdateManager.apkPath), false), downloadCallback);
                        } catch (RuntimeException e) {
                            // If the download cannot start, the flag is released so that a later
                            // cycle can try again.
                            updating = false;
                            throw e;
                        }
                    }
                }

            } catch (Exception e) {
                // Errors from the check, the confirm pass or the download start are logged by
                // message only and end this cycle.
                TLog.e("SimpleSoftUpdater", e.getMessage());
            }
        }
    }

    private static synchronized boolean beginUpdating() {
        if (updating)
            return false;
        updating = true;
        return true;
    }

    /**
     * 安装APK应用程序
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            // A package that does not match the running app is not opened.
            if (!isSignedLikeCurrentApp(context, file.getPath())) {
                TLog.e("SimpleSoftUpdater", "apk package or signature does not match current app");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed because the context here may be the application context, which can start an
            // activity only in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    private static boolean isSignedLikeCurrentApp(Context context, String archivePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the archive's package name and signatures without installing it; missing
            // archive info or an empty signature list returns false.
            PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0)
                return false;
            if (!context.getPackageName().equals(archive.packageName))
                return false;
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0)
                return false;
            // Signatures are compared as sets, so order and repeats do not matter, but every
            // signer must appear on both sides.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            TLog.e("SimpleSoftUpdater", e.getMessage());
            return false;
        }
    }
}
