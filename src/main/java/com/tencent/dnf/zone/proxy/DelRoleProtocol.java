/*
 * Asks the zone-select manager to delete an account's roles in a single request. It uses the same
 * command as the other zone-select calls, with the delete sub-command. Param supplies the account
 * number and the list of roles. parseResponse reduces the reply to a status code and error text,
 * and the Result carries nothing else.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.DelRoleReq;
import com.tencent.protocol.zone_select_mgr.DelRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

import java.util.List;

/**
 * 删除游戏角色
 */
public class DelRoleProtocol extends BaseProtocol<DelRoleProtocol.Param, DelRoleProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_DEL_ROLE.getValue();
    }

    /**
     * Unlike the add call, this request carries a whole list, so one call can remove several
     * roles; the list is handed to the builder as given.
     */
    @Override
    protected byte[] encodeRequest(Param mParam) {
        DelRoleReq.Builder builder = new DelRoleReq.Builder();
        builder.uin(mParam.uin);
        builder.tgp_role_list(mParam.tgpRoleList);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message protocolResp) {
        Result result = new Result();
        try {
            DelRoleRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, DelRoleRsp.class);
            // result is checked for null before it is compared with 0, so a reply that lacks the
            // field goes to the service-error branch.
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    // Server text wins over the local fallback: a reply with result 5 and
                    // error_info set returns -4 with that server text.
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "删除角色失败";
                } else {
                    result.result = 0;
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            // Parse failures are only logged; the caller gets the Result as it was created, with
            // none of the branches above applied.
            TLog.printStackTrace(e);
        }

        return result;
    }

    public static class Param {
        public long uin;
        public List<DelRoleReq.TGPRole> tgpRoleList;
    }

    public static class Result extends ProtocolResult {
    }
}
