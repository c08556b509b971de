/*
 * Reinitializes the user database when login succeeds for an account other than the one the
 * manager holds.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.loginservice.LoginEvent;

class SsoSuccessSubscriber implements Subscriber<LoginEvent.SSOSuccessEvent> {

    final UserProfileManager manager;

    SsoSuccessSubscriber(UserProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(LoginEvent.SSOSuccessEvent event) {

        // Long.parseLong throws NumberFormatException on a non-numeric account.
        long account = Long.parseLong(event.account);
        if (account != manager.uid) {
            manager.initUserDatabase(account);
        }
    }
}
