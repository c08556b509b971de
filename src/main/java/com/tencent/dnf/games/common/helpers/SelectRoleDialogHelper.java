/*
 * Entry points for choosing and switching a game role. requestRoleList shows a progress dialog
 * held in a static field and queries the account's roles. RoleListLoadListener handles the reply
 * and passes a picked role to the caller's listener. switchRole writes the chosen role into the
 * session, sends it to the server in the background and posts a "switch role" notification.
 */
package com.tencent.dnf.games.common.helpers;

import android.content.Context;

import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.TGPSmartProgress;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.zone.GetGameRoleList;
import com.tencent.dnf.zone.RoleDetail;
import com.tencent.dnf.zone.proxy.SetSelectedRoleProtocol;
import com.tencent.protocol.zone_select_mgr.SetSelectedRoleReq;

public class SelectRoleDialogHelper {

    /**
     * Shared with RoleListLoadListener, which dismisses and nulls it when the query ends; only one
     * progress dialog is tracked at a time.
     */
    public static TGPSmartProgress progressDialog;

    public interface SelectRoleListener {
        public void onRoleSelected(int zoneId, int areaId, String serverName, String roleName, String rolePicC);
    }

    /**
     * 选择大区和角色
     *
     * @param listener 当用户成功选择角色后的处理回调
     */
    public static synchronized void requestRoleList(final Context context, long uin, final int caregoryId, final SelectRoleListener listener) {
        GetGameRoleList getGameRoleList = new GetGameRoleList();
        getGameRoleList.setUinAndListener(uin, new RoleListLoadListener(context, listener));

        // A dialog still showing from an earlier request is dismissed before the field is
        // overwritten, so it is not left on screen with no reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = new TGPSmartProgress(context);
        progressDialog.show("\u6b63\u5728\u62c9\u53d6\u89d2\u8272\u5217\u8868");

        // progressDialog is assigned before the query starts, so the listener that clears it finds
        // this request's dialog.
        getGameRoleList.queryRoles(caregoryId);
    }

    /**
     * 切换当前用户使用的角色
     */
    public static void switchRole(Context context, int zoneId, int areaId, int categroyId, String roleName, String rolePicUrl) {
        TApplication.getSession(context).setZoneId(zoneId);
        TApplication.getSession(context).setRoleInfo(areaId, categroyId, roleName, rolePicUrl);

        // The server save's outcome is only logged by SetRoleCallback, so the session change and
        // the notification below go ahead whether or not it succeeds.
        saveSelectedRole(context, zoneId, areaId, categroyId, roleName);

        // 发送切换角色通知
        RoleDetail roleDetail = new RoleDetail(zoneId, areaId, categroyId, roleName, "");
        NotificationCenter.getInstance().post("switch role", roleDetail);
    }

    private static void saveSelectedRole(Context context, int zoneId, int areaId, int caregoryId, String roleName) {

        // The session id is what is sent as the uin.
        long uin = TApplication.getSession(context).getSessionId();

        SetSelectedRoleReq.TGPRole roleInfo =
                new SetSelectedRoleReq.TGPRole(zoneId, areaId, caregoryId, BaseProtocol.toByteString(roleName));
        SetSelectedRoleProtocol.Param param = new SetSelectedRoleProtocol.Param();
        param.setUin(uin);
        param.setTgpRole(roleInfo);
        new SetSelectedRoleProtocol().send(param, new SetRoleCallback());
    }

}
