/*
 * Requests a batch of personal box messages from the message-notify server and unpacks the reply.
 * encodeRequest puts the caller's uuid, client type, ack buffer and business type list into a
 * GetMessageReq. parseResponse decodes the GetMessageRsp and, when the result code is zero, copies
 * the message list, finish flag, ack flag and returned ack buffer into Result.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.GetMessageReq;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.GetMessageRsp;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.MsgBoxContent;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_cmd_types;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_subcmd_types;
import com.tencent.qt.base.net.Message;

import java.util.List;

import okio.ByteString;

/**
 * 收取系统消息
 */
public class GetPersonalMsgProtocol extends BaseProtocol<GetPersonalMsgProtocol.Param, GetPersonalMsgProtocol.Result> {
    @Override
    protected int getCmd() {
        return msgnotifysvr_mtgp_cmd_types.CMD_MSG_NOTIFY_SVR_MTGP.getValue();
    }

    @Override
    protected int getSubCmd() {
        // This uses the same command as the ack protocol; the subcommand selects message
        // retrieval.
        return msgnotifysvr_mtgp_subcmd_types.SUBCMD_GET_MESSAGE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        GetMessageReq.Builder builder = new GetMessageReq.Builder();
        builder.uuid(param.uuid);
        builder.client_type(param.clientType);
        builder.ack_buffer(param.ackBuffer);
        builder.business_type_list(param.businessTypeList);
        TLog.i("GetPersonalMsgProtocol", param.toString());
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message message) {
        Result result = new Result();
        try {
            GetMessageRsp rsp = WireHelper.wire().parseFrom(message.payload, GetMessageRsp.class);
            // A null response or null result code yields -1. A nonzero code is kept and logged,
            // and the payload fields of Result are left null.
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = rsp.result;
                    TLog.e("GetPersonalMsgProtocol", "WireHelper.wire().parseFrom:result=" + result.result);
                } else {
                    result.result = rsp.result;
                    // Payload fields are filled only on this success path, so callers must check
                    // result before reading them. The list and buffer are the decoded message's
                    // own references.
                    result.rspMsgList = rsp.rsp_msg_list;
                    result.isFinish = rsp.is_finish;
                    result.ackFlag = rsp.ack_flag;
                    result.ackBuffer = rsp.ack_buffer;
                    TLog.i("GetPersonalMsgProtocol", result.toString());
                }
            } else {
                TLog.e("GetPersonalMsgProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        return result;
    }

    public static class Param {
        public String uuid;
        public int clientType;
        public ByteString ackBuffer;
        public List<Integer> businessTypeList;

        @Override
        public String toString() {
            return "Param{" +
                    "ackBuffer=" + ackBuffer +
                    ", uuid='" + uuid + '\'' +
                    ", clientType=" + clientType +
                    ", businessTypeList=" + businessTypeList +
                    '}';
        }
    }

    /**
     * Every field here except the inherited result stays null unless the server returned result 0.
     */
    public static class Result extends ProtocolResult {
        public List<MsgBoxContent> rspMsgList;
        public Integer isFinish;
        public Integer ackFlag;
        public ByteString ackBuffer;

        @Override
        public String toString() {
            return "Result{" +
                    "ackBuffer=" + ackBuffer +
                    ", rspMsgList=" + rspMsgList +
                    ", isFinish=" + isFinish +
                    ", ackFlag=" + ackFlag +
                    '}';
        }
    }
}
