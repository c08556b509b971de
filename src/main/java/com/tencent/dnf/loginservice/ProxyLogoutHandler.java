/*
 * Passes the result and message of a decoded logout reply to the ProxyAuthorizer's loginListener.
 * match accepts every message, and a timeout is only logged.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.serviceproxy.QTLogoutRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class ProxyLogoutHandler implements MessageHandler {
    final ProxyAuthorizer authorizer;
    ProxyLogoutHandler(ProxyAuthorizer authorizer) {
        this.authorizer = authorizer;
    }

    @Override
    public boolean match(int cmdType, int serviceType, int subCategory) {
         return true;
    }

    @Override
    public void onMessage(Request request, Message response) {
        try {
            QTLogoutRsp rsp = WireHelper.wire().parseFrom(response.payload, QTLogoutRsp.class);
            // There is no fallback here: an undecodable payload or a missing listener produces no
            // callback, and a parse exception is only printed.
            if(rsp!=null && authorizer.loginListener!=null) {
                authorizer.loginListener.onLogoutResult(rsp.result, rsp.errMsg);
            }
        }catch (Exception e) {
            TLog.printStackTrace(e);
        }

    }

    @Override
    public void onTimeout(Request request) {
        TLog.e("ProxyAuthorizer", "logout timeout:"+request);
    }

}
