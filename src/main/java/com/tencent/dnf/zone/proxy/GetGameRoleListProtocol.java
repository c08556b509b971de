/*
 * Fetches the roles an account has in a single zone. Param names the account and one zone id. On
 * success, the Result holds the zone id echoed by the server and the server's role list, both
 * taken straight from the reply. Failures follow the shared pattern of -4 with either server text
 * or fallback text.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListReq;
import com.tencent.protocol.zone_select_mgr.GetGameRoleListRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

import java.util.List;

public class GetGameRoleListProtocol extends BaseProtocol<GetGameRoleListProtocol.Param, GetGameRoleListProtocol.Result> {
    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_GET_GAME_ROLE_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param mParam) {
        GetGameRoleListReq.Builder builder = new GetGameRoleListReq.Builder();
        builder.uin(mParam.uin);
        // Only one zone is sent here, whereas the filter call and the role-list call take lists of
        // zone ids.
        builder.zone_id(mParam.zoneId);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message protocolResp) {

        Result result = new Result();
        try {
            GetGameRoleListRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, GetGameRoleListRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "查询指定专区角色列表失败";
                } else {
                    result.result = 0;
                    // Both values are read from the reply, so zoneId is the zone the server
                    // reports, not necessarily Param.zoneId.
                    result.zoneId = rsp.zone_id;
                    result.tgpRoleList = rsp.tgp_role_list;
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            // Any exception during parsing or copying is only logged, and the Result is returned
            // as it stands at that point.
            TLog.printStackTrace(e);
        }
        return result;
    }

    public static class Param {
        public long uin;
        public int zoneId;
    }

    public static class Result extends ProtocolResult {

        public int zoneId;
        /**
         * Holds the reply's own role objects; they are not converted into RoleDetail as they are
         * in the multi-zone role-list call.
         */
        public List<GetGameRoleListRsp.TGPRole> tgpRoleList;
    }
}
