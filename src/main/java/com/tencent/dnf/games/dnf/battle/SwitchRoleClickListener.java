/*
 * Handles a tap on the switch-role area: it requests the role list for the basic-info view's uin
 * as it is at tap time, and SelectRoleCallback applies the chosen role.
 */
package com.tencent.dnf.games.dnf.battle;

import android.view.View;

import com.tencent.dnf.games.common.helpers.SelectRoleDialogHelper;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

class SwitchRoleClickListener implements View.OnClickListener {

    final DNFBasicInfoView basicInfoView;

    SwitchRoleClickListener(DNFBasicInfoView view) {
        basicInfoView = view;
    }

    @Override
    public void onClick(View v) {
        SelectRoleDialogHelper.requestRoleList(basicInfoView.getContext(), basicInfoView.uin,
            mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), new SelectRoleCallback(this));
    }
}
