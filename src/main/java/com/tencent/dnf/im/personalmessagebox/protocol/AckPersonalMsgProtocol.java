/*
 * Sends the client's acknowledgement of personal messages to the message-notify server and reads
 * back a single result code. getCmd and getSubCmd pick the ack-message handler on that server.
 * encodeRequest packs the Param fields into an AckMessageReq, and parseResponse reduces the
 * decoded AckMessageRsp to the code in Result.
 */
package com.tencent.dnf.im.personalmessagebox.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.AckMessageReq;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.AckMessageRsp;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_cmd_types;
import com.tencent.protocol.msgnotifysvr_mtgp_protos.msgnotifysvr_mtgp_subcmd_types;
import com.tencent.qt.base.net.Message;

import okio.ByteString;

/**
 * 回ack给SVR
 */
public class AckPersonalMsgProtocol extends BaseProtocol<AckPersonalMsgProtocol.Param, AckPersonalMsgProtocol.Result> {
    @Override
    protected int getCmd() {
        return msgnotifysvr_mtgp_cmd_types.CMD_MSG_NOTIFY_SVR_MTGP.getValue();
    }

    @Override
    protected int getSubCmd() {
        // The command is the same as in GetPersonalMsgProtocol; only this subcommand tells the two
        // requests apart.
        return msgnotifysvr_mtgp_subcmd_types.SUBCMD_ACK_MESSAGE.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        AckMessageReq.Builder builder = new AckMessageReq.Builder();
        builder.uuid(param.uuid);
        builder.client_type(param.clientType);
        builder.ack_buffer(param.ackBuffer);
        TLog.i("AckPersonalMsgProtocol", param.toString());
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message message) {
        Result result = new Result();
        try {
            AckMessageRsp rsp = WireHelper.wire().parseFrom(message.payload, AckMessageRsp.class);
            // A missing response or a missing result field maps to -1. A zero code means success,
            // and any nonzero code is kept as the server's error. Both branches copy rsp.result;
            // they differ only in log level.
            if (rsp != null && rsp.result != null) {
                if (rsp.result != 0) {
                    result.result = rsp.result;

                    TLog.e("AckPersonalMsgProtocol", "WireHelper.wire().parseFrom:result=" + result.result);
                } else {
                    result.result = rsp.result;
                    TLog.i("AckPersonalMsgProtocol", result.toString());
                }
            } else {
                TLog.e("AckPersonalMsgProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        return result;
    }

    /**
     * The caller fills all three fields before encoding, and encodeRequest copies them into the
     * builder unchanged.
     */
    public static class Param {
        public String uuid;
        public int clientType;
        public ByteString ackBuffer;

        @Override
        public String toString() {
            return "Param{" +
                    "ackBuffer=" + ackBuffer +
                    ", uuid='" + uuid + '\'' +
                    ", clientType=" + clientType +
                    '}';
        }
    }

    public static class Result extends ProtocolResult {
    }
}
