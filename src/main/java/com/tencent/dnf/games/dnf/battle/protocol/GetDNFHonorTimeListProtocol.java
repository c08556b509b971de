/*
 * Fetches one page of the player's honor-time records from the DNF proxy service. encodeRequest
 * packs the game context (game id, area id, role name), the user context, the requested reason and
 * a start position from Param into a GetHonorTimeListReq. The base protocol sends it under the
 * command and subcommand returned by getCmd and getSubCmd. parseResponse decodes the reply into
 * Result, copying either the error code and message or the item list with its paging fields.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.dnf.util.EnumTranslation;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeListRsp;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeItem;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeReason;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.util.List;

public class GetDNFHonorTimeListProtocol extends BaseProtocol<GetDNFHonorTimeListProtocol.Param,
        GetDNFHonorTimeListProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_HONOR_TIME_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        GetHonorTimeListReq.Builder builder = new GetHonorTimeListReq.Builder();
        DNFBattleParam dnfBattleParam = param.userParam;
        // The role name is turned into a byte string before it goes into the game context;
        // parseResponse uses fromByteString the other way for errmsg.
        GameContext gameContext = new GameContext(dnfBattleParam.gameId, dnfBattleParam.areaId, toByteString(dnfBattleParam.roleName));
        builder.game_context(gameContext);
        UserContext userContext = new UserContext(dnfBattleParam.userId, dnfBattleParam.uin);
        builder.user_context(userContext);
        // The int reason from Param is mapped to the HonorTimeReason enum constant whose value
        // matches it.
        builder.reason(EnumTranslation.fromValue(HonorTimeReason.class, param.reason));
        builder.start(param.start);
        GetHonorTimeListReq req = builder.build();
        TLog.d("GetDNFHonorTimeListProtocol", param.toString());
        return req.toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message message) {
        Result result = new Result();
        try {
            // A parse failure throws into the catch below, so the returned Result keeps its
            // default result code instead of -1.
            GetHonorTimeListRsp rsp = WireHelper.wire().parseFrom(message.payload, GetHonorTimeListRsp.class);
            // A reply that has no result code is handled like a missing reply and reported as -1.
            if (rsp != null && rsp.result != null) {
                // Any non-zero code is an error from the server: only the code and the decoded
                // message are copied, and the list and paging fields stay null.
                if (rsp.result != 0) {
                    result.result = rsp.result;
                    result.errMsg = fromByteString(rsp.errmsg);
                    TLog.e("GetDNFHonorTimeListProtocol", "WireHelper.wire().parseFrom:result=" + result.result + " errMsg=" + result.errMsg);
                } else {
                    result.result = rsp.result;
                    result.isFinish = rsp.is_finish;
                    result.nextPos = rsp.next_pos;
                    result.reason = rsp.reason;
                    result.honorTimes = rsp.honor_times;
                    TLog.d("GetDNFHonorTimeListProtocol", result.toString());
                }
            } else {
                TLog.e("GetDNFHonorTimeListProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }
        } catch (Exception e) {
            // The exception is only logged, so callers still get a Result and must check its code.
            TLog.printStackTrace(e);
        }
        return result;
    }

    public static class Result extends ProtocolResult {
        // honor_times
        public List<HonorTimeItem> honorTimes;
        // is_finish
        public Integer isFinish;
        // next_pos
        public Integer nextPos;
        // reason
        public HonorTimeReason reason;

        @Override
        public String toString() {
            return "Result{" +
                    "honor_times=" + honorTimes +
                    ", is_finish=" + isFinish +
                    ", next_pos=" + nextPos +
                    ", reason=" + reason +
                    '}';
        }
    }

    /**
     * Input for one request: which reason category to list, whose records to list, and where to
     * start.
     */
    public static class Param {
        /**
         * 荣誉时刻类型
         */
        public int reason;
        // 用户信息
        public DNFBattleParam userParam;
        /**
         * Copied unchanged into the request's start field.
         */
        public int start;

        @Override
        public String toString() {
            return "Param{" +
                    "reason=" + reason +
                    ", userParam=" + userParam +
                    ", start=" + start +
                    '}';
        }
    }
}
