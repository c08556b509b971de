/*
 * Fetches one user's profile from the user center server by uuid. encodeRequest writes the uuid
 * and turns the two booleans into 0/1 flags. parseResponse decodes the reply with Wire, builds a
 * User from the info message and copies its online text and flag. The Result carries 0 on success,
 * or -4 with an error message when the server rejects the call or the reply lacks a result code.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.db.User;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.usercentersvr.GetUserProfileReq;
import com.tencent.protocol.usercentersvr.GetUserProfileRsp;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;
import com.tencent.qt.base.net.Message;

/**
 * Server: UserCenterSvr
 * Cmd: usercentersvr_cmd_types.CMD_USERCENTERSVR
 * SubCmd: usercentersvr_subcmd_types.SUBCMD_GET_USER_PROFILE
 */
public class GetUserProtocol extends BaseProtocol<GetUserProtocol.Param, GetUserProtocol.Result> {

    public static class Param {
        public String uuid;
        public boolean queryOnline;
        public boolean notQueryTgpLevel;

        public Param(String uuid, boolean queryOnline, boolean notQueryTgpLevel) {
            this.uuid = uuid;
            this.queryOnline = queryOnline;
            this.notQueryTgpLevel = notQueryTgpLevel;
        }
    }


    public static class Result extends ProtocolResult {
        User user;
        String onlineDesc;
        Integer onlineStateFlag;

        @Override
        public String toString() {
            return "Result{" +
                    "user=" + user +
                    ", onlineDesc='" + onlineDesc + '\'' +
                    ", onlineStateFlag=" + onlineStateFlag +
                    '}';
        }
    }

    @Override
    protected int getCmd() {
        return usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return usercentersvr_subcmd_types.SUBCMD_GET_USER_PROFILE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        GetUserProfileReq.Builder builder = new GetUserProfileReq.Builder();
        builder.uuid(param.uuid);
        // The wire fields take integers, so true becomes 1 and false 0; for example
        // queryOnline=true and notQueryTgpLevel=false send 1 and 0.
        builder.query_online(param.queryOnline ? 1: 0);
        builder.not_query_tgp_level(param.notQueryTgpLevel ? 1 : 0);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message msg) {
        Result result = new Result();
        try {
            GetUserProfileRsp rsp = WireHelper.wire().parseFrom(msg.payload, GetUserProfileRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result.intValue() == 0) {
                    result.user = User.buildFromPBMsg(rsp.info);
                    // Online fields are read only when info is present; otherwise they stay null.
                    if (rsp.info != null) {
                        result.onlineDesc = fromByteString(rsp.info.online_state);
                        result.onlineStateFlag = rsp.info.online_state_flag;
                    }
                    // Even with a zero server code, the call counts as failed (-4) when no User
                    // could be built.
                    result.result = result.user != null ? 0 : -4;
                } else {
                    result.result = -4;
                    // errmsg arrives as bytes and is decoded as UTF-8; a missing one falls back to
                    // the generic fetch-failed text.
                    result.errMsg = rsp.errmsg != null ? rsp.errmsg.utf8() : "拉取失败";
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return result;
    }

}
