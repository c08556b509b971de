/*
 * Handles role-switch notifications for a DNFContentFragment: events for another zone are ignored,
 * otherwise loading is hidden and an areaId of -1 marks the fragment as having no role.
 */
package com.tencent.dnf.games.dnf;

import com.tencent.common.notification.TopicSubscriber;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.zone.RoleDetail;

class RoleSwitchSubscriber implements TopicSubscriber<RoleDetail> {

    final DNFContentFragment fragment;

    RoleSwitchSubscriber(DNFContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(String s, RoleDetail roleDetail) {
        if (roleDetail == null) {
            return;
        }
        if (fragment.zoneId != roleDetail.zoneId) {
            return;
        }
        PageHelper.hideLoading(fragment.loadingView);
        if (roleDetail.areaId == -1) {
            fragment.noRole = true;
            fragment.onNoRole();
        } else {
            // A switch means a different area, or a different role name when the fragment knows
            // one; e.g. area 3 with role A receiving area 3 with role B updates the fields and
            // calls reportPageExit, while an identical role returns early.
            boolean switchRole = fragment.areaId != roleDetail.areaId ||
                    (fragment.roleName != null && !fragment.roleName.equals(roleDetail.roleName));
            if (!switchRole) {
                return;
            }
            fragment.areaId = roleDetail.areaId;
            fragment.roleName = roleDetail.roleName;
            fragment.reportPageExit();
        }
    }
}
