/*
 * Asks the user center server to map a batch of uins to other user ids. encodeRequest always sends
 * the id type UIN with the caller's list and source type. parseResponse decodes the reply with
 * Wire and, on a zero server code, hands back the server's Id2Id list unchanged.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.usercentersvr.BtQueryUserIdReq;
import com.tencent.protocol.usercentersvr.BtQueryUserIdRsp;
import com.tencent.protocol.usercentersvr.Id2Id;
import com.tencent.protocol.usercentersvr.USER_ID_TYPE;
import com.tencent.protocol.usercentersvr.usercentersvr_cmd_types;
import com.tencent.protocol.usercentersvr.usercentersvr_subcmd_types;
import com.tencent.qt.base.net.Message;

import java.util.List;

public class QueryUserUUIDProtocol extends BaseProtocol<QueryUserUUIDProtocol.Param, QueryUserUUIDProtocol.Result> {

    public static class Param {
        /**
         * Values are sent as they are, with the type fixed to UIN in encodeRequest.
         */
        public List<Long> userIds;  // USER_ID_TYPE_UIN 类型的用户id
        public int sourceType;
    }


    public static class Result extends ProtocolResult {
        /**
         * Set only when the server reports success; null otherwise.
         */
        List<Id2Id> idList;
    }

    @Override
    protected int getCmd() {
        return usercentersvr_cmd_types.CMD_USERCENTERSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return usercentersvr_subcmd_types.SUBCMD_BT_QUERY_USER_ID.getValue();
    }

    @Override
    protected byte[] encodeRequest(Param param) {
        BtQueryUserIdReq.Builder builder = new BtQueryUserIdReq.Builder();
        builder.type(USER_ID_TYPE.USER_ID_TYPE_UIN.getValue());
        // The list is passed straight to the builder, with no conversion or filtering here.
        builder.user_id_list(param.userIds);
        builder.source_type(param.sourceType);
        return builder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(Param param, Message msg) {
        Result result = new Result();
        try {
            BtQueryUserIdRsp rsp = WireHelper.wire().parseFrom(msg.payload, BtQueryUserIdRsp.class);
            if (rsp != null && rsp.result != null) {
                if (rsp.result.intValue() == 0) {
                    result.result = 0;
                    result.idList = rsp.id2idlist;
                } else {
                    result.result = -4;
                    // A non-zero server code gives -4 with the server's UTF-8 error text or a
                    // generic fetch-failed message.
                    result.errMsg = rsp.errmsg != null ? rsp.errmsg.utf8() : "拉取失败";
                }
            } else {
                result.result = -4;
                result.errMsg = "服务异常";
            }
        } catch (Exception e) {
            // Decoding errors are only logged, and the Result is returned as it stands.
            TLog.printStackTrace(e);
        }
        return result;
    }

}
