/*
 * Builds and parses the paged gift-list request sent through the DNF proxy command. encodeRequest
 * packs the user and game contexts with startPos and num from a Param. parseResponse writes result
 * and errMsg back into that same Param. Only when result is 0 does it also write the paging fields
 * and the Gift objects converted from the reply's entries. One Param is therefore both the input
 * and the output of a call.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.tgp_dnf_proxy.DnfGiftInfo;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorGiftListReq;
import com.tencent.protocol.tgp_dnf_proxy.GetHonorGiftListRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询礼包列表
 */
public class GetGiftListProtocol extends BaseProtocol<GetGiftListProtocol.Param, GetGiftListProtocol.Param> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_HONOR_GIFT_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        logInfo(String.format("[pack] param = %s", param));
        GetHonorGiftListReq.Builder builder = new GetHonorGiftListReq.Builder();
        // Both contexts are dereferenced here, so they must be non-null.
        builder.game_context(param.gameContext.toGameContext()).user_context(param.userContext.toUserContext());
        builder.start(param.startPos);

        // num is null when Param came from the three-argument constructor, and it is then passed
        // to the builder as null.
        builder.num(param.num);
        return builder.build().toByteArray();
    }

    @Override
    protected Param parseResponse(Param param, Message resp) {
        // Preset to -1, so an IOException, a null reply or a reply without result all leave a
        // failure code. In those cases errMsg and the outputs keep their earlier values.
        param.result = -1;
        try {
            GetHonorGiftListRsp rsp = WireHelper.wire().parseFrom(resp.payload, GetHonorGiftListRsp.class);
            if (null != rsp && null != rsp.result) {
                param.result = rsp.result;
                param.errMsg = fromByteString(rsp.errmsg);
                // Any code other than 0 leaves the output fields as they were: false, 0, 0 and
                // null for a new Param.
                if (rsp.result == 0) {
                    fillResult(param, rsp);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        logInfo(String.format("[unpack] %s(%s). param = %s", param.result, param.errMsg, param));
        return param;
    }

    private void fillResult(Param param, GetHonorGiftListRsp rsp) {
        // A missing is_finish counts as 0, so hasMore is true unless the server sends exactly 1.
        // For example, is_finish 1 gives false, while 0 or absent gives true.
        param.hasMore = (unboxOr(rsp.is_finish, 0) != 1);
        param.nextPos = unboxOr(rsp.next_pos, 0);
        param.totalNum = unboxOr(rsp.total_num, 0);
        // giftList stays null when the reply has no list. It becomes an empty list when the reply
        // has a list with no usable entries. Null entries are dropped because fromInfo returns
        // null for them.
        if (null != rsp.gift_lists) {
            param.giftList = new ArrayList<Gift>();
            for (DnfGiftInfo info : rsp.gift_lists) {
                Gift gift = Gift.fromInfo(info);
                if (null != gift) {
                    param.giftList.add(gift);
                }
            }
        }
    }

    /**
     * 请求礼包列表的参数
     */
    public static class Param extends ProtocolResult {
        public UserContextParcel userContext;
        public GameContextParcel gameContext;
        public Integer startPos;
        public Integer num;

        // outputs
        public boolean hasMore;
        public int nextPos;
        public int totalNum;
        public List<Gift> giftList;

        public Param(UserContextParcel userContext, GameContextParcel gameContext, Integer startPos) {
            this(userContext, gameContext, startPos, null);
        }

        public Param(UserContextParcel userContext, GameContextParcel gameContext, Integer startPos, Integer num) {
            this.userContext = userContext;
            this.gameContext = gameContext;
            this.startPos = startPos;
            this.num = num;
        }

        @Override
        public String toString() {
            return "Param{" +
                "userContext=" + userContext +
                ", gameContext=" + gameContext +
                ", startPos=" + startPos +
                ", num=" + num +
                ", hasMore=" + hasMore +
                ", nextPos=" + nextPos +
                ", totalNum=" + totalNum +
                ", giftList=" + giftList +
                '}';
        }
    }

    /**
     * 每份礼包的信息
     */
    static public class Gift {
        public int index;
        public String name;
        public int type;
        public String iconUrl;
        public boolean obtained;
        public List<Integer> conditions;

        public Gift() {
        }

        /**
         * Builds a gift with exactly one condition and leaves type at 0. The list is an anonymous
         * ArrayList subclass that is filled in its initializer.
         */
        public Gift(int index, String name, String iconUrl, boolean obtained, final int condition) {
            this.index = index;
            this.name = name;
            this.iconUrl = iconUrl;
            this.obtained = obtained;
            this.conditions = new ArrayList<Integer>() {
                {
                    add(condition);
                }
            };
        }

        public boolean isObtained() {
            return obtained;
        }

        /**
         * Sets obtained to true; nothing in this class clears it again.
         */
        public void markObtained() {
            obtained = true;
        }

        public static Gift fromInfo(DnfGiftInfo info) {
            if (null == info) {
                return null;
            }
            Gift gift = new Gift();
            gift.index = unboxOr(info.gift_no, 0);
            gift.name = fromByteString(info.name);
            gift.type = unboxOr(info.type, 0);
            gift.iconUrl = info.url;
            // Only status 1 counts as obtained. A status of 0, any other value or no status gives
            // false.
            gift.obtained = (unboxOr(info.status, 0) == 1);
            // The conditions are copied into a new ArrayList when present and left null otherwise,
            // so readers must handle null conditions.
            if (null != info.condition) {
                gift.conditions = new ArrayList<Integer>(info.condition);
            }
            return gift;
        }

        @Override
        public String toString() {
            return "Gift{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", iconUrl='" + iconUrl + '\'' +
                ", obtained=" + obtained +
                ", conditions=" + conditions +
                '}';
        }
    }
}
