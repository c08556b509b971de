/*
 * Confirm pass for the About screen's update manager: confirm answers true for every
 * VersionDetector, so each confirmation it is asked passes.
 */
package com.tencent.dnf.setting;

import com.tencent.common.appupdate.UpdateConfirmPass;
import com.tencent.common.appupdate.VersionDetector;

class AboutUsUpdateConfirm implements UpdateConfirmPass {
    final AboutUsActivity aboutUsActivity;

    AboutUsUpdateConfirm(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public boolean confirm(VersionDetector versionDetector) {
        return true;
    }
}
