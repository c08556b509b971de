/*
 * Sends a role-list request for one zone through the shared NetworkEngine. Callers set the uin and
 * listener first with setUinAndListener, because queryRoles reads the stored uin.
 * GetGameRoleListHandler reports the decoded reply or the error to the listener field.
 */
package com.tencent.dnf.zone;

import com.tencent.common.log.TLog;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListReq;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.List;

public class GetGameRoleList
{
	private long uin;

	public void setUinAndListener(long uin, GetRoleListListener listener)
	{
		this.uin = uin;
		this.listener = listener;
	}

	private MessageHandler handler = new GetGameRoleListHandler(this);

	/**
	 * Package-visible for the handler. It may be null, and the handler checks for that before each
	 * callback.
	 */
	GetRoleListListener listener;

	public boolean queryRoles(int zoneId)
	{
		GetGameRoleListReq.Builder request = new GetGameRoleListReq.Builder();
		request.uin(this.uin);
		request.zone_id(zoneId);
		byte[] buffer = request.build().toByteArray();
		int cmd = _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
		int subCmd = _subcmd_type.SUBCMD_GET_GAME_ROLE_LIST.getValue();

		// When sendRequest returns -1, queryRoles logs the failure and returns false without
		// calling any listener method itself.
		if (NetworkEngine.shareEngine().sendRequest(4, cmd, subCmd, buffer, handler) == -1)
		{
			TLog.e("GetGameRoleList", "GetGameRoleList.query failed");
			return false;
		}
		else
		{
			TLog.log("GetGameRoleList", "GetGameRoleList.query:" + request.toString());
			return true;
		}
	}
	
	public static interface GetRoleListListener
	{
		void onSuccess(int areaId, List<GetGameRoleListRsp.TGPRole> roles);

		void onError(int errorCode, String errorInfo);
	}
}
