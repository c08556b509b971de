/*
 * Turns a tap in the role list dialog into the role at the same position and reports its zone,
 * area, area name, role name and picture to the owner's SelectRoleListener, if one was set.
 */
package com.tencent.dnf.games.common.helpers;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;

import java.util.List;

class RoleItemClickListener implements AdapterView.OnItemClickListener {

    final RoleListLoadListener owner;
    final List roles;

    RoleItemClickListener(RoleListLoadListener owner, List roles) {
        this.owner = owner;
        this.roles = roles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions match because RoleListLoadListener builds the dialog labels in the same order
        // as roles.
        GetGameRoleListRsp.TGPRole role = (GetGameRoleListRsp.TGPRole) roles.get(position);
        if (owner.listener != null) {
            owner.listener.onRoleSelected(role.zone_id, role.area, GlobalConfig.getAreaName(role.zone_id.intValue(),
                    role.area.intValue()), role.role_name.utf8(), BaseProtocol.fromByteString(role.role_pic));
        }
    }

}
