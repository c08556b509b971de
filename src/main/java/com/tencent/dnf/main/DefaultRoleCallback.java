package com.tencent.dnf.main;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.zone.QueryRoleInfoProtocol;
import com.tencent.dnf.zone.RoleDetail;

/**
 * The server's default role becomes the session's role and is announced as "switch role"; when the
 * account has no role there, an area of -1 tells the tabs so.
 */
class DefaultRoleCallback implements ProtocolCallback<QueryRoleInfoProtocol.Result> {
    final MainExActivity activity;

    DefaultRoleCallback(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryRoleInfoProtocol.Result result) {
        Session session = TApplication.getSession(activity);
        RoleDetail roleDetail;
        if (result.areaId > 0) {
            session.setRoleInfo(result.areaId, result.roleId, result.roleName, result.rolePic);
            roleDetail = new RoleDetail(session.getZoneId(), result.areaId, result.roleId, result.roleName, result.rolePic);
        } else {
            session.setRoleInfo(-1, 0, null, null);
            roleDetail = new RoleDetail(session.getZoneId(), -1, 0, null, null);
        }
        NotificationCenter.getInstance().post("switch role", roleDetail);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        TLog.e("MainExActivity", "query default role failed: " + errCode + " " + errMsg);
    }

    @Override
    public void onTimeout() {
        TLog.e("MainExActivity", "query default role timeout");
    }
}
