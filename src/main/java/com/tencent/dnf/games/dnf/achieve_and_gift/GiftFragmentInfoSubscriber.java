/*
 * Keeps the gift adapter's achievement point in step with the badge page. Each basic-info update
 * event passes its achieveValue to the adapter.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.Subscriber;

class GiftFragmentInfoSubscriber implements Subscriber<DNFBadgeFragment.OnAchieveBasicInfoUpdateEvent> {
    final DNFGiftFragment fragment;

    GiftFragmentInfoSubscriber(DNFGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(DNFBadgeFragment.OnAchieveBasicInfoUpdateEvent event) {
        TLog.log("jdoe|DNFGiftFragment", String.format("[onEvent] event = %s", event));
        // An event that arrives before the adapter exists is only logged, and its value is lost.
        if (fragment.adapter != null) {
            fragment.adapter.setAchievePoint(event.param.achieveValue);
        }
    }
}
