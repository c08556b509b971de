/*
 * Fetches the user's honor summary: achievement points, activity points, rank and a per-type badge
 * count list. The request carries only user and game context. On a zero result, applyBaseInfo
 * copies the response fields into Param, with absent numbers read as 0. Param.onBadgeObtained
 * later lets the caller apply a badge exchange to these figures locally instead of refetching.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBaseInfoReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBaseInfoRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 拉取勋章基础数据
 */

public class GetAchieveBasicInfoProtocol
        extends BaseProtocol<GetAchieveBasicInfoProtocol.Param, GetAchieveBasicInfoProtocol.Param> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_HONOR_BASE_INFO.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        logInfo(String.format("[pack] param = %s", param));

        GetHonorBaseInfoReq.Builder builder = new GetHonorBaseInfoReq.Builder();
        builder.game_context(param.gameContext.toGameContext())
                .user_context(param.userContext.toUserContext());

        return builder.build().toByteArray();
    }

    @Override
    protected Param parseResponse(Param param, Message message) {
        // Preset so that a parse failure or a missing result field reports -1.
        param.result = -1;
        try {
            GetHonorBaseInfoRsp rsp = WireHelper.wire().parseFrom(message.payload, GetHonorBaseInfoRsp.class);
            if (rsp != null && rsp.result != null) {
                param.result = rsp.result;
                param.errMsg = fromByteString(rsp.errmsg);
                if (rsp.result == 0) { // success
                    applyBaseInfo(param, rsp);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        logInfo(String.format("[unpack] %s(%s). param = %s", param.result, param.errMsg, param));
        return param;
    }

    private void applyBaseInfo(Param param, GetHonorBaseInfoRsp rsp) {
        // Each missing numeric field falls back to 0 rather than leaving the previous value.
        param.achieveValue = unboxOr(rsp.honor_point, 0);
        param.activeValue = unboxOr(rsp.active_point, 0);
        param.rank = unboxOr(rsp.rank, 0);

        if (rsp.badge_stats != null) {
            // Copied into a new ArrayList so onBadgeObtained can remove and insert entries; when
            // the field is absent, badgeDistribution stays null.
            param.badgeDistribution = new ArrayList<Integer>(rsp.badge_stats); // boxed.
        }
    }

    public static class Param extends ProtocolResult {

        public Param(UserContextParcel userContext, GameContextParcel gameContext) {
            this.userContext = userContext;
            this.gameContext = gameContext;
        }

        public UserContextParcel userContext; // request
        public GameContextParcel gameContext; // request

        // response fields

        /**
         * 当前成就值
         */
        public int achieveValue;

        /**
         * 活跃度
         */
        public int activeValue;

        /**
         * 排名
         */
        public int rank;

        /**
         * index is achieveType - 1. value is the number of badges of that type got by this User.
         */
        public List<Integer> badgeDistribution;

        /**
         * 当兑换完成时，需要的通知参数
         */
        public void onBadgeObtained(GetBadgeListProtocol.Badge badge) {
            // Point changes are applied before the distribution guard, so they take effect even if
            // the count update is skipped.
            achieveValue += badge.honorPoint; // 加上增值成就点
            activeValue -= badge.costActivePoint; // 扣除使用活跃度

            // distribution
            int position = badge.achieveType - 1;
            // Skips the count update for a null list, an index out of range (including type 0 or
            // below) or a null entry, so no exception is raised.
            if (badgeDistribution == null || badgeDistribution.size() <= position || (position < 0)
                    || badgeDistribution.get(position) == null) return;
            int forThisType = badgeDistribution.get(position);
            // Remove followed by add at the same index swaps in the incremented count without
            // shifting the other entries.
            badgeDistribution.remove(position);
            badgeDistribution.add(position, forThisType + 1);

        }

        @Override
        public String toString() {
            return "Param{" +
                    "userContext=" + userContext +
                    ", gameContext=" + gameContext +
                    ", achieveValue=" + achieveValue +
                    ", activeValue=" + activeValue +
                    ", rank=" + rank +
                    ", badgeDistribution=" + badgeDistribution +
                    '}';
        }
    }

}
