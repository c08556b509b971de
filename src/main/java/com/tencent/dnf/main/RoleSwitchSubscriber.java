package com.tencent.dnf.main;

import com.tencent.common.notification.TopicSubscriber;
import com.tencent.dnf.zone.RoleDetail;

/**
 * After a role switch the shown tab reloads for the new role.
 */
class RoleSwitchSubscriber implements TopicSubscriber<RoleDetail> {
    final HomeController controller;

    RoleSwitchSubscriber(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(String topic, RoleDetail roleDetail) {
        controller.refresh();
    }
}
