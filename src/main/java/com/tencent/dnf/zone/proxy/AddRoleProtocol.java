/*
 * Sends a request to the zone-select manager asking it to add one game role for an account, and
 * turns the reply into a Result. BaseProtocol takes the command pair from getCmd and getSubCmd and
 * the request body from encodeRequest, then passes the reply Message to parseResponse. Param
 * carries the account number and the role to add.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.AddRoleReq;
import com.tencent.protocol.zone_select_mgr.AddRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

/**
 * 添加游戏角色
 */
public class AddRoleProtocol extends BaseProtocol<AddRoleProtocol.Param, AddRoleProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_ADD_ROLE.getValue();
    }

    /**
     * Copies both Param fields into an AddRoleReq and serializes it; the role object is passed to
     * the builder as given.
     */
    @Override
    protected byte[] encodeRequest(Param mParam) {
        AddRoleReq.Builder builder = new AddRoleReq.Builder();
        builder.uin(mParam.uin);
        builder.tgp_role(mParam.tgpRole);
        return builder.build().toByteArray();
    }

    /**
     * Maps the reply to 0 on success, or to -4 with a message on failure. For example, a reply
     * whose result is 2 and has no error_info gives -4 with the local add-role fallback text. If
     * parsing throws, the exception is only logged, and the Result is returned without this method
     * setting result or errMsg.
     */
    @Override
    protected Result parseResponse(Param param, Message protocolResp) {
        Result result = new Result();
        try {
            AddRoleRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, AddRoleRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "添加角色失败";
                } else {
                    result.result = 0;
                }
            } else {
                // A missing reply, or a reply without a result code, is treated as a service error
                // rather than as success.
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
        public AddRoleReq.TGPRole tgpRole;
    }

    public static class Result extends ProtocolResult {
    }
}
