/*
 * Decodes role-list replies for GetGameRoleList and reports each outcome to its listener. Result 0
 * gives onSuccess with the zone id and role list. Any other result gives onError with the server's
 * code and text. A null parse, an exception or a timeout gives -1 with "parse error", "exception"
 * or "timeout".
 */
package com.tencent.dnf.zone;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class GetGameRoleListHandler implements MessageHandler
{
	final GetGameRoleList roleList;

	GetGameRoleListHandler(GetGameRoleList roleList)
	{
		this.roleList = roleList;
	}

	@Override
	public boolean match(int bizId, int cmd, int subCmd)
	{
		return false;
	}

	@Override
	public void onMessage(Request request, Message rsp)
	{
		try
		{
			GetGameRoleListRsp get_game_role_list_rsp = (GetGameRoleListRsp) WireHelper.wire().parseFrom(rsp.payload,
					GetGameRoleListRsp.class);
			if (get_game_role_list_rsp == null)
			{
				if (roleList.listener != null)
				{
					roleList.listener.onError(-1, "parse error");
				}				
				TLog.e("GetGameRoleList", "GetGameRoleListRsp parse failed");
				return;
			} else {
				TLog.log("GetGameRoleList", "GetGameRoleList.query:rsp=" + get_game_role_list_rsp);
			}

			// If the result field is absent, intValue throws NullPointerException, which the catch
			// turns into the "exception" error.
			int result = get_game_role_list_rsp.result.intValue();
			if (result != 0)
			{
				if (roleList.listener != null)
				{
					roleList.listener.onError(result, get_game_role_list_rsp.error_info);
				}				
				return;
			}
			
			if (roleList.listener != null)
			{
				roleList.listener.onSuccess(get_game_role_list_rsp.zone_id.intValue(),
						get_game_role_list_rsp.tgp_role_list);
			}				
			return;
		}
		catch (Exception e)
		{
			TLog.printStackTrace(e);
		}
		// Reached only after an exception, because every path through the try block returns.
		if (roleList.listener != null)
		{
			roleList.listener.onError(-1, "exception");
		}		
	}

	@Override
	public void onTimeout(Request request)
	{
		TLog.e("GetGameRoleList", "GetGameRoleList.query timeout");		
		if (roleList.listener != null)
		{
			roleList.listener.onError(-1, "timeout");
		}		
	}
}
