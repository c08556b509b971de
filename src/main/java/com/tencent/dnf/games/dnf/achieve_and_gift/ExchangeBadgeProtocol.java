/*
 * Sends a request to exchange one honor badge and reads back the result code and error message.
 * Param carries the user context, game context and badge id into encodeRequest, and the same
 * object is filled with result and errMsg in parseResponse and returned. A failed parse or a
 * missing result leaves result at -1.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorBadgeReq;
import com.tencent.protocol.tgp_dnf_proxy.ExchangeHonorBadgeRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.IOException;

/**
 * Desc: 用于勋章系统
 */

public class ExchangeBadgeProtocol extends BaseProtocol<ExchangeBadgeProtocol.Param, ExchangeBadgeProtocol.Param> {

    @Override
    protected int getCmd() {
        // Command and sub-command together select the exchange-badge operation on the proxy
        // service.
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_EXCHANGE_HONOR_BADGE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        logInfo(String.format("[pack] param = %s", param));

        ExchangeHonorBadgeReq.Builder builder = new ExchangeHonorBadgeReq.Builder();
        // Both context parcels must be non-null, since each is converted before the request is
        // built.
        builder.game_context(param.gameContext.toGameContext())
                .user_context(param.userContext.toUserContext())
                .badge_id(param.badgeId);

        return builder.build().toByteArray();
    }

    @Override
    protected ExchangeBadgeProtocol.Param parseResponse(ExchangeBadgeProtocol.Param param,
                                                        Message message) {
        // Preset so that a parse failure, a null response or a missing result field all report -1
        // instead of a stale value.
        param.result = -1;
        try {
            ExchangeHonorBadgeRsp rsp = WireHelper.wire().parseFrom(message.payload, ExchangeHonorBadgeRsp.class);
            if (rsp != null && rsp.result != null) {
                param.result = rsp.result;
                param.errMsg = fromByteString(rsp.errmsg);
                // Only a result of 0 counts as success; other codes keep the server's error
                // message in errMsg.
                if (rsp.result == 0) { // success
                    onExchanged(param, rsp);
                }
            }
        } catch (IOException e) {
            // The IOException is swallowed after logging, so callers see only result -1.
            e.printStackTrace();
        }

        logInfo(String.format("[unpack] %s(%s). param = %s", param.result, param.errMsg, param));
        return param;
    }

    private void onExchanged(ExchangeBadgeProtocol.Param param,
                             ExchangeHonorBadgeRsp rsp) {
    }

    /**
     * Serves both as request input and as the parsed result, since the protocol's request and
     * response types are the same class.
     */
    public static class Param extends ProtocolResult {
        public UserContextParcel userContext; // request
        public GameContextParcel gameContext; // request
        public int badgeId;                   // request

        public Param(UserContextParcel userContext, GameContextParcel gameContext, int badgeId) {
            this.userContext = userContext;
            this.gameContext = gameContext;
            this.badgeId = badgeId;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "userContext=" + userContext +
                    ", gameContext=" + gameContext +
                    ", badgeId=" + badgeId +
                    '}';
        }
    }

}
