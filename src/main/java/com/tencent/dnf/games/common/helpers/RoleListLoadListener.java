/*
 * Handles the result of a role-list query started by SelectRoleDialogHelper.requestRoleList. Both
 * outcomes first dismiss and clear the shared static progress dialog. On success each role becomes
 * a label of its area name, a space and its role name, shown in a list dialog whose clicks go to
 * RoleItemClickListener. On error a toast is shown.
 */
package com.tencent.dnf.games.common.helpers;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.components.dialog.DialogHelper;
import com.tencent.dnf.util.TToast;
import com.tencent.dnf.zone.GetGameRoleList;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;

import java.util.List;

final class RoleListLoadListener implements GetGameRoleList.GetRoleListListener {

    final Context context;
    final SelectRoleDialogHelper.SelectRoleListener listener;

    RoleListLoadListener(Context context, SelectRoleDialogHelper.SelectRoleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int caregoryId, List<GetGameRoleListRsp.TGPRole> roles) {
        // Setting the static field back to null means a later requestRoleList finds no dialog to
        // dismiss.
        if (SelectRoleDialogHelper.progressDialog != null) {
            SelectRoleDialogHelper.progressDialog.dismiss();
            SelectRoleDialogHelper.progressDialog = null;
        }

        TLog.debug("SelectRoleDialogHelper", "\u62c9\u53d6\u89d2\u8272\u5217\u8868\u6210\u529f\uff0c\u6709\uff1a" + roles.size());
        // values[i] describes roles.get(i), an order RoleItemClickListener depends on to resolve
        // the tapped role. An empty list still opens the dialog, with no entries.
        String[] values = new String[roles.size()];

        int index = 0;
        for (GetGameRoleListRsp.TGPRole role : roles) {
            values[index++] = GlobalConfig.getAreaName(role.zone_id.intValue(), role.area.intValue())
                    + " " + role.role_name.utf8();
        }

        DialogHelper.showListDialog(context, "\u9009\u62e9\u89d2\u8272",
                values, new RoleItemClickListener(this, roles));
    }

    @Override
    public void onError(int retCode, String msg) {
        TLog.debug("SelectRoleDialogHelper", "\u62c9\u6570\u636e\u5931\u8d25");

        if (SelectRoleDialogHelper.progressDialog != null) {
            SelectRoleDialogHelper.progressDialog.dismiss();
            SelectRoleDialogHelper.progressDialog = null;
        }

        TToast.show(context, "\u62c9\u53d6\u89d2\u8272\u5217\u8868\u5931\u8d25", false);
    }

}
