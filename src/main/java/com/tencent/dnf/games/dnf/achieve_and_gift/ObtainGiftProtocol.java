/*
 * Builds and parses the gift-claim request sent through the DNF proxy command. encodeRequest sends
 * the user and game contexts with the gift number. parseResponse copies result and errMsg from the
 * reply into the Param it was given. Only when result is 0 does it also copy the server time,
 * status, key and gift id.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorGiftReq;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorGiftRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.IOException;

/**
 * 领取礼包
 */
public class ObtainGiftProtocol extends BaseProtocol<ObtainGiftProtocol.Param, ObtainGiftProtocol.Param> {

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_EXCHANGE_HONOR_GIFT.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        logInfo(String.format("[pack] param = %s", param));
        ExchangeHonorGiftReq.Builder builder = new ExchangeHonorGiftReq.Builder();
        builder.game_context(param.gameContext.toGameContext()).user_context(param.userContext.toUserContext());
        // giftIndex is sent as gift_no, the same field that GetGiftListProtocol reads into
        // Gift.index. A listed gift's index therefore identifies that gift here.
        builder.gift_no(param.giftIndex);
        return builder.build().toByteArray();
    }

    @Override
    protected Param parseResponse(Param param, Message resp) {
        // Preset to -1, so a parse error, a null reply or a reply without result still reads as
        // failure, with the outputs left null.
        param.result = -1;
        try {
            ExchangeHonorGiftRsp rsp = WireHelper.wire().parseFrom(resp.payload, ExchangeHonorGiftRsp.class);
            if (null != rsp && null != rsp.result) {
                param.result = rsp.result;
                param.errMsg = fromByteString(rsp.errmsg);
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

    private void fillResult(Param param, ExchangeHonorGiftRsp rsp) {
        // These are copied as boxed values, so each may be null even when result is 0.
        param.svrTime = rsp.svr_time;
        param.status = rsp.status;
        param.cdKey = rsp.cd_key;
        param.giftId = rsp.gift_id;
    }

    /**
     * 请求领取礼包的参数
     */
    public static class Param extends ProtocolResult {
        /**
         * Both contexts are dereferenced in encodeRequest, so they must be non-null.
         */
        public UserContextParcel userContext;
        public GameContextParcel gameContext;
        /**
         * The only input that is not a context. Unlike the outputs below, it is a primitive int
         * and so always has a value.
         */
        public int giftIndex;

        // outputs
        public Integer svrTime;
        public Integer status;
        public String cdKey;
        public Integer giftId;

        public Param(UserContextParcel userContext, GameContextParcel gameContext, int giftIndex) {
            this.userContext = userContext;
            this.gameContext = gameContext;
            this.giftIndex = giftIndex;
        }

        @Override
        public String toString() {
            return "Param{" +
                "userContext=" + userContext +
                ", gameContext=" + gameContext +
                ", giftIndex=" + giftIndex +
                ", svrTime=" + svrTime +
                ", status=" + status +
                ", cdkey='" + cdKey + '\'' +
                ", giftId=" + giftId +
                '}';
        }
    }
}
