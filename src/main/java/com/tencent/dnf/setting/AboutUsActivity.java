/*
 * Shows the About screen: the version text, an optional download entry for a newer version, and a
 * link to the user agreement. When a session exists, onCreate builds updateManager with a confirm
 * pass and fills the views from its detector's current hasNewVersion answer. It then starts a
 * second manager with AboutViewUpdater as its confirm pass. Without a session no update work runs,
 * and onCreate does not call updateAboutView.
 */
package com.tencent.dnf.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.appupdate.AppUpdateManager;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.util.VersionUtil;

/**
 * 关于界面
 */
public class AboutUsActivity extends NavigationBarActivity {
    /**
     * Set only inside onCreate's session branch. DownloadClickListener reads it, and that listener
     * is bound only from updateAboutView.
     */
    AppUpdateManager updateManager;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        setTitle(getString(R.string.about_us));
        enableBackBarButton();
        setDNFBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Session session = TApplication.getSession(this);
        if (session != null) {
            updateManager = AppUpdateManager.Factory.create(this, session.getSessionId());
            updateManager.setUpdateConfirmPass(new AboutUsUpdateConfirm(this));
            updateAboutView(updateManager.getVersionDetector().hasNewVersion());
            // the update check; its confirm pass offers a newer version here, to download on a tap
            AppUpdateManager versionCheck = AppUpdateManager.Factory.create(this, session.getSessionId());
            versionCheck.setUpdateConfirmPass(new AboutViewUpdater(this));
            versionCheck.startUpdate();
        }
    }


    /**
     * Each call resets the download entry's visibility and rebinds the listeners, so it can be
     * called again with a newer result.
     */
    void updateAboutView(boolean hasNew) {
        //检查更新
        View view = findViewById(R.id.download_new_version);
        view.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        if (hasNew) {
            view.setOnClickListener(new DownloadClickListener(this));
        }
        //版本号
        TextView textView = (TextView) findViewById(R.id.tv_aboutus_version);
        // Example: version name 2.1 gives V2.1 when hasNew is true and V2.1(已是最新版本) otherwise.
        textView.setText(String.format(hasNew ? "V%s" : "V%s(已是最新版本)", VersionUtil.getVersionName()));
        textView.setOnClickListener(new VersionClickListener(this));

        //用户协议
        findViewById(R.id.tv_aboutus_useprotocol).setOnClickListener(new LicenseClickListener(this));
    }

}
