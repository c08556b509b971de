package com.tencent.dnf.setting;

/**
 * Shows the about screen's rows for what the version check found.
 */
class AboutViewUpdater implements Runnable {
    final AboutUsActivity aboutUsActivity;

    AboutViewUpdater(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void run() {
        aboutUsActivity.updateAboutView(aboutUsActivity.updateManager.getVersionDetector().hasNewVersion());
    }
}
