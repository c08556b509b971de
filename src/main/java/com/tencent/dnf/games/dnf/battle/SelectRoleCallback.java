/*
 * Receives the role picked in the selection dialog and asks SelectRoleDialogHelper to switch to
 * it, using the basic-info view's context, which it reaches through the click listener that
 * created this callback.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.games.common.helpers.SelectRoleDialogHelper;

class SelectRoleCallback implements SelectRoleDialogHelper.SelectRoleListener {

    final SwitchRoleClickListener switchRoleClickListener;

    SelectRoleCallback(SwitchRoleClickListener cb) {
        switchRoleClickListener = cb;
    }

    @Override
    public void onRoleSelected(int zoneId, int serviceId, String roleId, String name, String pic) {
        SelectRoleDialogHelper.switchRole(switchRoleClickListener.basicInfoView.getContext(),
            zoneId, serviceId, 0, name, pic);
    }
}
