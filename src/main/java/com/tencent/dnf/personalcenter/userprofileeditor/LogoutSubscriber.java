/*
 * On logout, resets the manager's account state: uid becomes 0, cached profiles are dropped and
 * the database manager is released. The next SSO success for any nonzero account then
 * reinitializes the database.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.loginservice.LoginEvent;

class LogoutSubscriber implements Subscriber<LoginEvent.LogoutEvent> {

    final UserProfileManager manager;

    LogoutSubscriber(UserProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(LoginEvent.LogoutEvent event) {
        manager.uid = 0;
        manager.profileCache.clear();
        manager.userEntityManager = null;
    }
}
