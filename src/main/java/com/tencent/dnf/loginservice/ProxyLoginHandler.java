/*
 * Relays the reply to a proxy login request to the ProxyAuthorizer's loginListener, if one is set.
 * match accepts every message, and onTimeout only logs.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.serviceproxy.QTLoginRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class ProxyLoginHandler implements MessageHandler {
    final ProxyAuthorizer authorizer;
    ProxyLoginHandler(ProxyAuthorizer authorizer) {
        this.authorizer = authorizer;
    }

    @Override
    public boolean match(int cmdType, int serviceType, int subCategory) {
        return true;
    }

    @Override
    public void onMessage(Request request, Message response) {
        // When the payload cannot be decoded, the transport-level result is reported and errorMsg
        // stays null; a decoded QTLoginRsp overrides both values.
        int resultCode = response.result;
        String errorMsg = null;
        try {
            QTLoginRsp rsp = WireHelper.wire().parseFrom(
                    response.payload, QTLoginRsp.class);
            if (rsp != null) {
                resultCode = rsp.result;
                errorMsg = rsp.errMsg;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        if (authorizer.loginListener != null) {
            authorizer.loginListener.onLoginResult(resultCode, errorMsg);
        }
    }

    @Override
    public void onTimeout(Request request) {
        TLog.e("ProxyAuthorizer", "onTimeout:" + request);
    }

}
