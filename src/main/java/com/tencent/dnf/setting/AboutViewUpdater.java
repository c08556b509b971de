package com.tencent.dnf.setting;

import com.tencent.common.appupdate.UpdateConfirmPass;
import com.tencent.common.appupdate.VersionDetector;

/**
 * Confirm pass of the about screen's update check: a newer version is offered on the screen and
 * not downloaded; the download row's tap starts the download.
 */
class AboutViewUpdater implements UpdateConfirmPass, Runnable {
    final AboutUsActivity aboutUsActivity;

    AboutViewUpdater(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public boolean confirm(VersionDetector detector) {
        aboutUsActivity.runOnUiThread(this);
        return false;
    }

    @Override
    public void run() {
        aboutUsActivity.updateAboutView(true);
    }
}
