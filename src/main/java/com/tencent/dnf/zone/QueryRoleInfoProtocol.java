/*
 * Fetches one player's role in a zone. getCmd and getSubCmd name the zone-select command pair,
 * encodeRequest serializes the uin and zone id from Param, and parseResponse decodes the reply
 * into a Result. Role fields are filled only when the server result is 0; otherwise only the error
 * text is carried.
 */
package com.tencent.dnf.zone;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.GetRoleReq;
import com.tencent.protocol.zone_select_mgr.GetRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

public class QueryRoleInfoProtocol extends BaseProtocol<QueryRoleInfoProtocol.Param, QueryRoleInfoProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_GET_ROLE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        GetRoleReq.Builder builder = new GetRoleReq.Builder();
        builder.uin(param.uin);
        builder.zone_id(param.zoneId);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message msg) {
        Result result = new Result();
        try
        {
            GetRoleRsp rsp = (GetRoleRsp) WireHelper.wire().parseFrom(msg.payload, GetRoleRsp.class);

            // If the result is missing, every Result field keeps its default.
            if (rsp.result != null) {
                result.result = rsp.result;
                if (result.result == 0) {
                    result.zoneId = rsp.zone_id;
                    result.areaId = rsp.area;
                    result.roleId = rsp.role_id;
                    result.rolePic = BaseProtocol.fromByteString(rsp.logo_url);
                    result.roleName = BaseProtocol.fromByteString(rsp.role_name);
                } else {
                    result.errMsg = rsp.error_info;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding failure, including a null rsp from parseFrom, discards partly filled
            // values and returns a fresh Result.
            result = new Result();
        }
        return result;
    }

    /**
     * Both fields are copied into GetRoleReq by encodeRequest.
     */
    public static class Param {
        public long uin;
        public int zoneId;
    }

    public static class Result extends ProtocolResult {
        public int zoneId;
        public int areaId;
        public int roleId;
        public String rolePic;
        public String roleName;
    }
}
