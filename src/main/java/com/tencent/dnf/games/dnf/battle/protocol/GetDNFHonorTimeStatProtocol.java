/*
 * Fetches per-reason counts of the player's honor-time records from the DNF proxy service.
 * encodeRequest wraps the game and user contexts from DNFBattleParam in a GetHonorTimeStatsReq,
 * which is sent under the proxy command and the stats subcommand. parseResponse decodes the reply.
 * On success, Result.fillWithPbRsp folds the stat item list into a map from reason value to count.
 * On an error, only a code and a message are filled.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeStatsReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorTimeStatsRsp;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeStatItem;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GetDNFHonorTimeStatProtocol extends BaseProtocol<DNFBattleParam,
        GetDNFHonorTimeStatProtocol.Result> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_HONOR_TIME_STATS.getValue();
    }

    @Override
    protected byte[] encodeRequest(DNFBattleParam param) {
        GetHonorTimeStatsReq.Builder builder = new GetHonorTimeStatsReq.Builder();
        GameContext gameContext = new GameContext(param.gameId, param.areaId, toByteString(param.roleName));
        builder.game_context(gameContext);
        UserContext userContext = new UserContext(param.userId, param.uin);
        builder.user_context(userContext);
        GetHonorTimeStatsReq req = builder.build();
        TLog.d("GetDNFHonorTimeStatProtocol", param.toString());
        return req.toByteArray();
    }

    @Override
    protected Result parseResponse(DNFBattleParam param, Message message) {
        Result result = new Result();
        try {
            GetHonorTimeStatsRsp rsp = WireHelper.wire().parseFrom(message.payload, GetHonorTimeStatsRsp.class);
            // A missing reply or a missing result code gives -1; an exception during parsing skips
            // this and leaves the default code.
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = rsp.result;
                    result.errMsg = fromByteString(rsp.errmsg);
                    TLog.e("GetDNFHonorTimeStatProtocol", "WireHelper.wire().parseFrom:result=" + result.result + " errMsg=" + result.errMsg);
                } else {
                    result.result = rsp.result;
                    // Only this success branch builds the map, so after an error snapStatMap stays
                    // null.
                    result.fillWithPbRsp(rsp.honor_stats);
                    TLog.d("GetDNFHonorTimeStatProtocol", result.toString());
                }
            } else {
                TLog.e("GetDNFHonorTimeStatProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Implements Serializable; its only data field is a HashMap of Integer to Integer, which can
     * be serialized as well.
     */
    public static class Result extends ProtocolResult implements Serializable {

        /**
         * 榮譽時刻每一項的統計值
         * key : reasonType
         * value : 次數
         */
        public HashMap<Integer, Integer> snapStatMap;

        private static final long serialVersionUID = -2867200851516317579L;

        public Result() {
        }

        /**
         * Rebuilds snapStatMap from the reply items, keyed by each item's reason enum value. A
         * null list leaves the map untouched, and items without a reason are skipped. When two
         * items share a reason, the later count replaces the earlier one: items (reason value 2,
         * num 5) and (reason value 2, num 7) give {2=7}.
         */
        public void fillWithPbRsp(List<HonorTimeStatItem> statItemList) {
            if (statItemList != null) {
                snapStatMap = new HashMap<Integer, Integer>();
                for (HonorTimeStatItem statItem : statItemList) {
                    if (statItem.reason != null) {
                        snapStatMap.put(statItem.reason.getValue(), statItem.num);
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "Result{" +
                    "snapStatMap=" + snapStatMap +
                    '}';
        }
    }
}
