package com.tencent.dnf.main;

import android.text.TextUtils;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.loginservice.LoginEvent;

/**
 * Once the proxy login is through, the user's profile is loaded from the server, as onResume does
 * when the openid is already known.
 */
class ProxySuccessSubscriber implements Subscriber<LoginEvent.ProxySuccessEvent> {
    final MainExActivity activity;

    ProxySuccessSubscriber(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LoginEvent.ProxySuccessEvent event) {
        String openid = TApplication.getSession(activity).getTgpOpenid();
        if (!TextUtils.isEmpty(openid)) {
            activity.refreshUserProfile(openid, true);
        }
    }
}
