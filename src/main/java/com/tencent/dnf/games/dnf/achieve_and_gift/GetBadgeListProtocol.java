/*
 * Pages through the user's honor badges, optionally filtered by type and by how they are obtained.
 * Param carries the filters, start position and page size into encodeRequest. parseResponse fills
 * the same Param with the paging state, the counts and Badge objects built by Badge.fromProto.
 * Callers continue paging by passing the returned nextPos as the next startPos while hasMore is
 * true.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.tgp_dnf_proxy.DnfUserBadge;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBadgeListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorBadgeListRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 拉取(未)获得勋章列表
 */

public class GetBadgeListProtocol extends BaseProtocol<GetBadgeListProtocol.Param, GetBadgeListProtocol.Param> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_HONOR_BADGE_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        logInfo(String.format("[pack] param = %s", param));

        GetHonorBadgeListReq.Builder builder = new GetHonorBadgeListReq.Builder();
        // The optional request fields are passed as boxed Integers, so filters and sizes left null
        // by the short constructor go through as null.
        builder.game_context(param.gameContext.toGameContext())
                .user_context(param.userContext.toUserContext())
                .honor_type(param.achieveType)
                .got_type(param.exchangeType)
                .start(param.startPos)
                .num(param.num);

        return builder.build().toByteArray();
    }

    @Override
    protected Param parseResponse(Param param, Message message) {
        // Preset so that a parse failure or a missing result field reports -1.
        param.result = -1;
        try {
            GetHonorBadgeListRsp rsp = WireHelper.wire().parseFrom(message.payload, GetHonorBadgeListRsp.class);
            if (rsp != null && rsp.result != null) {
                param.result = rsp.result;
                param.errMsg = fromByteString(rsp.errmsg);
                if (rsp.result == 0) { // success
                    applyListResult(param, rsp);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        logInfo(String.format("[unpack] %s(%s). param = %s", param.result, param.errMsg, param));
        return param;
    }

    private void applyListResult(Param param, GetHonorBadgeListRsp rsp) {
        // is_finish equal to 1 ends paging; any other value, including an absent field read as 0,
        // means more data, so a response without the flag still reports hasMore true.
        param.hasMore = unboxOr(rsp.is_finish, 0) != 1;
        param.nextPos = unboxOr(rsp.next_pos, 0);
        param.totalNum = unboxOr(rsp.total_num, 0);
        param.canGetNum = unboxOr(rsp.can_get_num, 0);
        // With no list field, badgeList stays null rather than empty, so callers must handle both
        // null and empty.
        if (rsp.badge_lists != null) {
            param.badgeList = new ArrayList<>();
            for (DnfUserBadge badge : rsp.badge_lists) {
                Badge parsedBadge = Badge.fromProto(badge);
                // Null entries in the response list are dropped, so the list size can be smaller
                // than the number of raw entries.
                if (parsedBadge != null) {
                    param.badgeList.add(parsedBadge);
                }
            }
        }
    }

    /**
     * Both request and result; the response fields are only meaningful after parseResponse has
     * returned with result 0.
     */
    public static class Param extends ProtocolResult {
        public UserContextParcel userContext; // request
        public GameContextParcel gameContext; // request
        // filter starts.
        public Integer achieveType;           // request
        public Integer exchangeType;          // request
        // filter ends.
        public Integer startPos;              // request, where to start.
        public Integer num;                   // request, how many items returned.

        // response fields
        /**
         * 是否还有更多数据
         */
        public boolean hasMore;
        /**
         * Start position to send as startPos for the next page.
         */
        public int nextPos;
        public int totalNum;
        public int canGetNum;

        public List<Badge> badgeList;

        /**
         * Unfiltered paging request: type, obtain-type and page size all stay null.
         */
        public Param(UserContextParcel userContext, GameContextParcel gameContext, Integer startPos) {
            this(userContext, gameContext, null, null, startPos, null);
        }

        public Param(UserContextParcel userContext, GameContextParcel gameContext,
                     Integer achieveType, Integer exchangeType,
                     Integer startPos, Integer num) {
            this.userContext = userContext;
            this.gameContext = gameContext;
            this.achieveType = achieveType;
            this.exchangeType = exchangeType;
            this.startPos = startPos;
            this.num = num;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "userContext=" + userContext +
                    ", gameContext=" + gameContext +
                    ", achieveType=" + achieveType +
                    ", exchangeType=" + exchangeType +
                    ", startPos=" + startPos +
                    ", num=" + num +
                    ", hasMore=" + hasMore +
                    ", nextPos=" + nextPos +
                    ", totalNum=" + totalNum +
                    ", canGetNum=" + canGetNum +
                    ", badgeList=" + badgeList +
                    '}';
        }
    }

    /**
     * Client-side badge record with absent numeric fields turned into defaults, except achieveType
     * and difficulty, which stay boxed so absence remains null.
     */
    public static class Badge {
        public int id;
        public String name;
        public String iconUrl;
        public int exchangeType;
        public int exchangeStats;
        public String relatedInfo;
        public Integer achieveType;
        public Integer difficulty;
        public int level;
        public String gameAchievements;
        public String gameTaskDesc;
        public int costActivePoint;
        public int honorPoint;
        public int numPerUin;

        public Badge() {
        }

        /**
         * Fills only the fields used by sample data; the rest keep Java defaults (null or 0).
         */
        public Badge(int id, String name, String iconUrl, int exchangeType, int exchangeStats, Integer achieveType,
                     int costActivePoint, int honorPoint) {
            this.id = id;
            this.name = name;
            this.iconUrl = iconUrl;
            this.exchangeType = exchangeType;
            this.exchangeStats = exchangeStats;
            this.achieveType = achieveType;
            this.costActivePoint = costActivePoint;
            this.honorPoint = honorPoint;
        }

        /**
         * Returns null only for a null source; every other field falls back to a default when
         * missing.
         */
        public static Badge fromProto(DnfUserBadge src) {
            if (src == null) return null;
            final Badge badge = new Badge();
            badge.id = unboxOr(src.id, 0);
            badge.name = fromByteString(src.name);
            badge.iconUrl = src.url;
            // A missing got_type becomes 3 rather than 0, unlike the other numeric fields.
            badge.exchangeType = unboxOr(src.got_type, 3);
            badge.exchangeStats = unboxOr(src.stats, 0);
            badge.relatedInfo = fromByteString(src.related_info);
            // Kept as boxed Integer so a missing value stays null; onBadgeObtained unboxes it for
            // arithmetic.
            badge.achieveType = src.honor_type;
            badge.difficulty = src.difficulty;
            badge.level = unboxOr(src.badge_level, 0);
            badge.gameAchievements = fromByteString(src.game_achivement);
            badge.gameTaskDesc = fromByteString(src.game_task_desc);
            badge.costActivePoint = unboxOr(src.cost_active_point, 0);
            badge.honorPoint = unboxOr(src.honor_point, 0);
            badge.numPerUin = unboxOr(src.time_per_uin, 0);
            return badge;
        }

        @Override
        public String toString() {
            return "Badge{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", exchangeType=" + exchangeType +
                    ", exchangeStats=" + exchangeStats +
                    ", relatedInfo='" + relatedInfo + '\'' +
                    ", achieveType=" + achieveType +
                    ", difficulty=" + difficulty +
                    ", level=" + level +
                    ", gameAchievements='" + gameAchievements + '\'' +
                    ", gameTaskDesc='" + gameTaskDesc + '\'' +
                    ", costActivePoint=" + costActivePoint +
                    ", honorPoint=" + honorPoint +
                    ", numPerUin=" + numPerUin +
                    '}';
        }
    }
}
