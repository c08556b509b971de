/*
 * Subscribes one user to one DNF activity over the subscribe command channel. It supplies the
 * command pair, request encoding and response parsing that BaseProtocol declares. The request
 * carries the Param's uin and a single element typed ELEMENTS_DNF_ACTIVITY with the Param's
 * elementId. The reply's result field is folded into Result: 0 when the server returns 0, and -4
 * with a message when it returns anything else or when the reply or its result is missing.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.subscribe.SubscribeReq;
import com.tencent.protocol.subscribe.SubscribeRsp;
import com.tencent.protocol.subscribe.elements;
import com.tencent.protocol.subscribe.mtgp_subscribe_cmd_types;
import com.tencent.protocol.subscribe.mtgp_subscribe_subcmd_types;
import com.tencent.protocol.subscribe.subscribe_elements_types;
import com.tencent.qt.base.net.Message;

public class SubscribeHuoDProtocol extends BaseProtocol<SubscribeHuoDProtocol.Param, SubscribeHuoDProtocol.Result> {

    @Override
    protected int getCmd() {
        return mtgp_subscribe_cmd_types.CMD_ACTIVE_SUBSCRIBE.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mtgp_subscribe_subcmd_types.SUBCMD_SUBSCRIBE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        SubscribeReq.Builder builder = new SubscribeReq.Builder();
        builder.uin(param.uin);
        builder.element(new elements(subscribe_elements_types.ELEMENTS_DNF_ACTIVITY, param.elementId));
        return builder.build().toByteArray();
    }

    /**
     * Three outcomes. Server result 0 gives result 0; server result 5 gives -4 with the failure
     * text; a null reply or null result gives -4 with the service-error text. On a parse exception
     * only the stack trace is logged, and the Result is returned without result or errMsg set
     * here.
     */
    @Override
    protected Result parseResponse(Param param, Message message) {
        Result result = new Result();
        try {
            SubscribeRsp subscribeRsp = WireHelper.wire().parseFrom(message.payload, SubscribeRsp.class);
            if (subscribeRsp != null && subscribeRsp.result != null) {
                if (subscribeRsp.result != 0) {
                    result.result = -4;
                    result.errMsg = "DNF订阅活动失败";
                }else {
                    result.result = 0;
                }
            }else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Setters return this so a request can be built in one chain, e.g. new
     * Param().setUin(u).setElementId(id).
     */
    public static class Param {
        public long uin;
        public long elementId;

        public Param setUin(long uin) {
            this.uin = uin;
            return this;
        }

        public Param setElementId(long elementId) {
            this.elementId = elementId;
            return this;
        }
    }

    public static class Result extends ProtocolResult {

    }
}
