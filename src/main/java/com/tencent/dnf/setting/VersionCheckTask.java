package com.tencent.dnf.setting;

import com.tencent.common.log.TLog;

/**
 * Asks the update server for a newer version off the main thread, then shows the about screen's rows
 * for the answer; a failed request leaves them as they are.
 */
class VersionCheckTask implements Runnable {
    final AboutUsActivity aboutUsActivity;

    VersionCheckTask(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void run() {
        try {
            aboutUsActivity.updateManager.getVersionDetector().check();
        } catch (Exception e) {
            TLog.e("AboutUsActivity", "version check failed: " + e);
            return;
        }
        aboutUsActivity.runOnUiThread(new AboutViewUpdater(aboutUsActivity));
    }
}
