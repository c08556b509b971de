/*
 * Opens the user agreement page in WebViewActivity, titled 用户协议, from the About screen's activity
 * when the agreement text is tapped.
 */
package com.tencent.dnf.setting;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.web.WebViewActivity;

/**
 * 用户协议点击监听器
 */
class LicenseClickListener extends SafeClickListener {
    final AboutUsActivity aboutUsActivity;

    LicenseClickListener(AboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    protected void onClicked(View view) {
        WebViewActivity.launch(aboutUsActivity.activity, "http://app.example/php_cgi/dnf_news/html/license.html", "用户协议");
    }
}
