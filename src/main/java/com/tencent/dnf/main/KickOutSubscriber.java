package com.tencent.dnf.main;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.loginservice.LoginEvent;
import com.tencent.dnf.login.TGPKickOffDialog;

/**
 * Signed in elsewhere: the kick-off screen shows the server's reason and logs out when it closes.
 */
class KickOutSubscriber implements Subscriber<LoginEvent.KickOutEvent> {
    final MainExActivity activity;

    KickOutSubscriber(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LoginEvent.KickOutEvent event) {
        TGPKickOffDialog.show(activity, event.reason);
    }
}
