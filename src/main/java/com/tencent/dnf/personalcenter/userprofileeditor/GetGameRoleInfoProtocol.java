/*
 * Builds a zone-select-manager request for one game role's details and turns the reply into a
 * Result. encodeRequest packs the uin plus a RoleKey made of zone, area, role id and role name.
 * parseResponse decodes the payload with Wire and sets result to 0 with the role info, or to -4
 * with an error message.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.GameRoleInfo;
import com.tencent.protocol.zone_select_mgr.GetGameRoleInfoReq;
import com.tencent.protocol.zone_select_mgr.GetGameRoleInfoRsp;
import com.tencent.protocol.zone_select_mgr.RoleKey;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

public class GetGameRoleInfoProtocol extends BaseProtocol<GetGameRoleInfoProtocol.Param, GetGameRoleInfoProtocol.Result>{
	@Override
	protected int getCmd() {
		return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return _subcmd_type.SUBCMD_GET_GAME_ROLE_INFO.getValue();
	}

	@Override
	protected byte[] encodeRequest(Param param) {
		GetGameRoleInfoReq.Builder req = new GetGameRoleInfoReq.Builder();
		req.uin(param.uin);
		RoleKey.Builder key = new RoleKey.Builder();
		key.zone_id(param.zoneId);
		key.area(param.area);
		key.role_id(param.roleId);
		// The role name travels as a ByteString, converted by the shared BaseProtocol helper.
		key.role_name(BaseProtocol.toByteString(param.roleName));
		req.role_key = key.build();
		return req.build().toByteArray();
	}

	@Override
	protected Result parseResponse(Param param, Message msg) {
		Result result = new Result();
		try {
			GetGameRoleInfoRsp rsp = WireHelper.wire().parseFrom(msg.payload,
					GetGameRoleInfoRsp.class);
			if (rsp != null && rsp.result != null) {
    			if (rsp.result.intValue() !=  0) {
    			    result.result = -4;
    				// The server's error_info is used as it is; a null one is replaced by the
    				// generic fetch-failed text.
    				result.errMsg = rsp.error_info != null ? rsp.error_info : "拉取失败";
    				return result;
    			}
    			result.result = 0;
    			result.gameRoleInfo = rsp.game_role_info;
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
		} catch (Exception e) {
            TLog.printStackTrace(e);
		}
		return result;
	}
	
	public static class Param {
		public long uin;
		public int zoneId;
		public int area;
		public int roleId;
		/**
		 * roleName and the constructor are package-private, so Param can only be filled in from
		 * within this package.
		 */
		String roleName;
		Param() {
		}
	}

	public static class Result extends ProtocolResult {
		GameRoleInfo gameRoleInfo;
	}
}
