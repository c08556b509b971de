/*
 * Describes one user game online state request for BaseProtocol. The overrides give its command
 * and subcommand, serialize a Param as a Wire message and turn the reply payload into a Result.
 */
package com.tencent.dnf.games.common.gameonlinestate;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.usercentersvr.GetUserGameOnlineStateReq;
import com.tencent.protocol.usercentersvr.GetUserGameOnlineStateRsp;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;
import com.tencent.qt.base.net.Message;

public class GetGameOnlineStateProtocol extends BaseProtocol<GetGameOnlineStateProtocol.Param, GetGameOnlineStateProtocol.Result> {
    @Override
    protected int getCmd() {
        return usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return usercentersvr_subcmd_types.SUBCMD_GET_USER_GAME_ONLINE_STATE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        GetUserGameOnlineStateReq.Builder builder = new GetUserGameOnlineStateReq.Builder();
        builder.id_type(param.idType);
        builder.user_id(param.userId);
        builder.game_id(param.gameId);
        builder.source_type(param.sourceType);
        // Logs the full Param at debug level before encoding.
        TLog.d("GetGameOnlineStateProtocol", param.toString());
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param request, Message rspMsg) {
        Result result = new Result();
        try {
            GetUserGameOnlineStateRsp rsp = WireHelper.wire().parseFrom(rspMsg.payload, GetUserGameOnlineStateRsp.class);
            if (rsp != null && rsp.result != null) {
                result.result = rsp.result;
                if (rsp.result.intValue() != 0) {
                    result.errMsg = fromByteString(rsp.errmsg);
                    TLog.e("GetGameOnlineStateProtocol", "WireHelper.wire().parseFrom:result=" + result.result
                            + " errMsg=" + result.errMsg);
                } else {
                    // game_online_sta is a boxed field; the null check keeps a missing value from
                    // unboxing into the int and leaves the default 0.
                    if (rsp.game_online_sta != null) {
                        result.gameOnlineState = rsp.game_online_sta;
                    }
                    TLog.d("GetGameOnlineStateProtocol", result.toString());
                }
            } else {
                TLog.e("GetGameOnlineStateProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Only gameOnlineState is added to ProtocolResult; it stays 0 unless a successful reply
     * carries a value.
     */
    public static class Result extends ProtocolResult {
        /**
         * 0, offline
         * 1, online
         * 2, in game
         */
        public int gameOnlineState;

        @Override
        public String toString() {
            return "Result{" +
                    "gameOnlineStat=" + gameOnlineState +
                    "}";
        }
    }

    /**
     * Request fields copied one to one into GetUserGameOnlineStateReq; idType and sourceType hold
     * enum values from the usercentersvr protocol, as set by GameOnlineStateHelper.
     */
    public static class Param {
        public long userId;
        public int gameId;
        public int idType;
        public int sourceType;

        @Override
        public String toString() {
            return "Param{" +
                    "gameId=" + gameId +
                    ", idType=" + idType +
                    ", userId=" + userId +
                    ", sourceType=" + sourceType +
                    '}';
        }
    }
}
