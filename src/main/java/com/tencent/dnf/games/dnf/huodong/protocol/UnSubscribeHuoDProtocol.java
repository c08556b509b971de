/*
 * Cancels a user's subscriptions to several DNF activities in one request. It shares the subscribe
 * command with SubscribeHuoDProtocol but uses the unsubscribe-list subcommand. Unlike the
 * subscribe call, the element type is set once for the whole request and the Param's list of
 * element ids is passed as is. The reply's result maps to Result the same way: 0 stays 0, anything
 * else gives -4 with a cancel-failed message, and a missing reply or result gives -4 with a
 * service-error message.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.subscribe.UnSubscribeReq;
import com.tencent.protocol.subscribe.UnSubscribeRsp;
import com.tencent.protocol.subscribe.mtgp_subscribe_cmd_types;
import com.tencent.protocol.subscribe.mtgp_subscribe_subcmd_types;
import com.tencent.protocol.subscribe.subscribe_elements_types;
import com.tencent.qt.base.net.Message;

import java.util.List;

public class UnSubscribeHuoDProtocol extends BaseProtocol<UnSubscribeHuoDProtocol.Param, UnSubscribeHuoDProtocol.Result> {

    @Override
    protected int getCmd() {
        return mtgp_subscribe_cmd_types.CMD_ACTIVE_SUBSCRIBE.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mtgp_subscribe_subcmd_types.SUBCMD_UNSUBSCRIBE_LIST.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        UnSubscribeReq.Builder builder = new UnSubscribeReq.Builder();
        builder.element_type(subscribe_elements_types.ELEMENTS_DNF_ACTIVITY);
        builder.uin(param.uin);
        // The list is handed straight to the builder; every id in it is taken as an
        // ELEMENTS_DNF_ACTIVITY element because of the type set above.
        builder.elements_id(param.elementIds);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message message) {
        Result result = new Result();
        try {
            // Any exception from parsing is caught below and only logged, leaving the returned
            // Result without result or errMsg set in this method.
            UnSubscribeRsp unSubscribeRsp = WireHelper.wire().parseFrom(message.payload, UnSubscribeRsp.class);
            if (unSubscribeRsp != null && unSubscribeRsp.result != null) {
                if (unSubscribeRsp.result == 0) {
                    result.result = 0;
                }else {
                    result.result = -4;
                    result.errMsg = "取消DNF订阅失败";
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
     * One uin and many element ids per request. Setters return this for chaining.
     */
    public static class Param {
        public long uin;
        public List<Long> elementIds;

        public Param setUin(long uin) {
            this.uin = uin;
            return this;
        }

        public Param setElementIds(List<Long> elementIds) {
            this.elementIds = elementIds;
            return this;
        }
    }

    public static class Result extends ProtocolResult {

    }
}
