/*
 * Downloads the two background images into the files Theme reads, creating their directory first.
 * When either download throws, both files are deleted, so Theme never loads half of a new pair.
 */
package com.tencent.dnf.util;

import android.util.Log;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;

import java.io.File;

final class ThemeDownloadTask implements Runnable {

    @Override
    public void run() {

        File logoBgFile = new File(Theme.withLogoPath);
        File noLogoBgFile = new File(Theme.noLogoPath);

        boolean result = true;
        try {
            File saveDir = logoBgFile.getParentFile();
            // The parent of withLogoPath serves for both files, since both paths sit in
            // DirManager's image directory. If that directory cannot be made, the task returns
            // without downloading or logging.
            if (saveDir != null && (saveDir.exists() || saveDir.mkdirs())) {
                // Each address passes through DebugConfig.rewriteUrl before download.
                Downloader.Factory.create(DebugConfig.rewriteUrl("http://downloads.example/app/image/launch/qidong-android.jpg"), true)
                        .downloadToFile(logoBgFile, null);
                Downloader.Factory.create(DebugConfig.rewriteUrl("http://downloads.example/app/image/launch/denglu-android.jpg"), true)
                        .downloadToFile(noLogoBgFile, null);
            } else {
                return;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
            result = false;
        }
        Log.d("Theme", "Download success ?" + result);
        if (!result) {
            if (logoBgFile.exists()) {
                Log.d("Theme", "Delete logoBg " + logoBgFile.delete());
            }

            if (noLogoBgFile.exists()) {
                Log.d("Theme", "Delete noLogoBg " + noLogoBgFile.delete());
            }
        }
    }
}
