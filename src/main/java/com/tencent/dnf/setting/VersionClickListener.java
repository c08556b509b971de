/*
 * Tapping the version text replaces it with the version name plus the version code, for example
 * V2.1(21), which drops any up-to-date suffix.
 */
package com.tencent.dnf.setting;

import android.view.View;
import android.widget.TextView;

import com.tencent.dnf.util.VersionUtil;

/**
 * 版本点击监听器
 */
class VersionClickListener implements View.OnClickListener {
    final AboutUsActivity aboutUsActivity;

    VersionClickListener(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on this listener being set only on a TextView, as updateAboutView does.
        TextView textView = (TextView) v;
        textView.setText(String.format("V%s(%d)", VersionUtil.getVersionName(), VersionUtil.getVersionCode()));
    }
}
