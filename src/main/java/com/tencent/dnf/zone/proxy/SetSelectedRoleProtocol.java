/*
 * Tells the zone-select manager which role an account has picked. Param holds the account number
 * and the chosen role, both set through chainable setters. encodeRequest sends both values, and
 * parseResponse reports only success or failure, so the Result holds nothing else.
 */
package com.tencent.dnf.zone.proxy;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.zone_select_mgr.SetSelectedRoleReq;
import com.tencent.protocol.zone_select_mgr.SetSelectedRoleRsp;
import com.tencent.protocol.zone_select_mgr._cmd_type;
import com.tencent.protocol.zone_select_mgr._subcmd_type;
import com.tencent.qt.base.net.Message;

/**
 * 选中角色
 */
public class SetSelectedRoleProtocol extends BaseProtocol<SetSelectedRoleProtocol.Param, SetSelectedRoleProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_type.CMD_ZONE_SELECT_MGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_type.SUBCMD_SET_SELECTED_ROLE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param mParam) {
        SetSelectedRoleReq.Builder builder = new SetSelectedRoleReq.Builder();
        builder.uin(mParam.uin);
        // The role object goes to the builder as given.
        builder.tgp_role(mParam.tgpRole);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message protocolResp) {
        Result result = new Result();
        try {
            SetSelectedRoleRsp rsp = WireHelper.wire().parseFrom(protocolResp.payload, SetSelectedRoleRsp.class);
            // Uses the same checks as the other calls. A missing reply or missing result code is a
            // service error; a non-zero code gives -4 with the server text or the select-role
            // fallback.
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = -4;
                    result.errMsg = rsp.error_info != null ? rsp.error_info : "选中角色失败";
                } else {
                    result.result = 0;
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the Result is returned without a status set here.
            TLog.printStackTrace(e);
        }

        return result;
    }

    public static class Param {
        public long uin;
        /**
         * This field has package access, so code outside this package sets it through setTgpRole.
         */
        SetSelectedRoleReq.TGPRole tgpRole;

        /**
         * Both setters return this, so a call such as new Param().setUin(u).setTgpRole(r) builds
         * the whole Param in one expression.
         */
        public Param setUin(long uin) {
            this.uin = uin;
            return this;
        }

        public Param setTgpRole(SetSelectedRoleReq.TGPRole tgpRole) {
            this.tgpRole = tgpRole;
            return this;
        }
    }

    public static class Result extends ProtocolResult {
    }
}
