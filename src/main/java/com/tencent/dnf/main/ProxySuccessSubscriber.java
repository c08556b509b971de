package com.tencent.dnf.main;

import android.text.TextUtils;

import com.tencent.common.base.BaseApp;
import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.LoginEvent;

/**
 * Once the proxy login is through, the user's profile is loaded from the server, as onResume does
 * when the openid is already known, and the default role is asked for again while the session has
 * none (onCreate's query fails while the proxy channel is not up yet).
 */
class ProxySuccessSubscriber implements Subscriber<LoginEvent.ProxySuccessEvent> {
    final MainExActivity activity;

    ProxySuccessSubscriber(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LoginEvent.ProxySuccessEvent event) {
        // posted on the connector's worker thread; the profile (a cached one comes back at once) is shown on the ui queue
        BaseApp.sUiHandler.post(new Runnable() {
            @Override
            public void run() {
                String openid = TApplication.getSession(activity).getTgpOpenid();
                if (!TextUtils.isEmpty(openid)) {
                    activity.refreshUserProfile(openid, true);
                }
                int roleId = TApplication.getSession(activity).getRoleId();
                if (roleId == 0 || roleId == -1) {
                    activity.getDefaultRole();
                }
            }
        });
    }
}
