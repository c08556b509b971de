package com.tencent.dnf.main;

import com.tencent.dnf.im.personalmessagebox.UnreadMessageManager;

/**
 * Shows the unread count on the title's head and in the drawer menu.
 */
class UnreadMessageListener implements UnreadMessageManager.OnUnreadMessageChangedListener {
    final MainExActivity activity;

    UnreadMessageListener(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnreadMessageChanged(UnreadMessageManager.UnreadMessageStat stat) {
        if (activity.homeController != null) {
            activity.homeController.updateUnreadCount(stat);
        }
        if (activity.menuFragment != null) {
            activity.menuFragment.updateUnreadCount(stat);
        }
    }
}
