/*
 * Supplies NetworkEngine's hello exchange for connect type 4. getHello builds an encrypted
 * HelloReq stamped with the current time. isHelloOK accepts a reply only when it parses as
 * HelloRsp with result 0; every other outcome returns false.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.serviceproxy.HelloReq;
import com.tencent.protocol.serviceproxy.HelloRsp;
import com.tencent.protocol.serviceproxy.serviceproxy_cmd_types;
import com.tencent.protocol.serviceproxy.serviceproxy_subcmd;
import com.tencent.qt.base.net.HelloHelper;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;

public class ProxyHelper implements HelloHelper {

    @Override
    public Request getHello() {

        HelloReq.Builder builder = new HelloReq.Builder();
        // Current time in whole seconds since the epoch, cast to int.
        builder.cur_time = (int) (System.currentTimeMillis() / 1000L);

        byte[] msgData = builder.build().toByteArray();

        Request taskInfo = Request.createEncryptRequest(
                serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue(),
                serviceproxy_subcmd.SUBCMD_SERVICEPROXY_HELLO.getValue(),
                msgData, null, null, null);

        return taskInfo;
    }

    @Override
    public int getHelloInterval() {
        return 0;
    }

    @Override
    public boolean isHelloOK(Message message) {
        // Starts false, so a parse exception, which is only logged in the catch, also counts as a
        // failed hello.
        boolean result = false;
        try {
            HelloRsp rsp = WireHelper.getInstance().parseFrom(message.payload, HelloRsp.class);
            // A null parse result is logged as a server error and treated as failure.
            if (rsp == null) {
                TLog.e("ProxyHelper", "server return error");
                result = false;
            } else {
                // Any non-zero result code is rejected; only 0 counts as success.
                int resultCode = rsp.result;
                if (resultCode != 0) {
                    TLog.e("ProxyHelper", "hello rsp error, result =" + resultCode);
                    result = false;
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            TLog.e("ProxyHelper", "hello rsp message error: " + e);
        }
        return result;
    }

    @Override
    public int getConnectType() {
        // Matches the channel type that ConnectorService connects in connectProxy and handles in
        // onChannelConnected.
        return 4;
    }
}
