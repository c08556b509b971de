package com.tencent.dnf.main;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

/**
 * Shows the user's profile in the title's head and in the drawer menu.
 */
class UserProfileHandler extends DataHandler<TGPUserProfile> {
    final MainExActivity activity;

    UserProfileHandler(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleData(TGPUserProfile profile, boolean fromnet) {
        if (profile == null) {
            return;
        }
        activity.homeController.showUserProfile(profile);
        activity.menuFragment.showUserProfile(profile);
    }
}
