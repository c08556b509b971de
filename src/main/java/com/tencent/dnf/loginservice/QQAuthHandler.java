/*
 * Handles the reply to a QQ authorization request by building a TGPTicket from the AuthTokenRsp
 * fields and passing it to QQAuthorizer.notifyTicket. An exception maps to ERROR_UNKNOW and a
 * timeout maps to TIMEOUT through notifyStatus. A null body or a non-zero result is only logged
 * and sends no notification. match returns false for every argument.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.loginservice.ticket.TGPTicket;
import com.tencent.protocol.authsvr.AuthTokenRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class QQAuthHandler implements MessageHandler {
    final QQAuthorizer authorizer;
    QQAuthHandler(QQAuthorizer authorizer) {
        this.authorizer = authorizer;
    }
    @Override
    public void onMessage(Request request, Message response) {
        try{
            AuthTokenRsp rsp = WireHelper.wire().parseFrom(
                    response.payload, AuthTokenRsp.class);
            if(rsp == null) {
                TLog.e("QQAuthorizer", "server retun error");
                return;
            }

            final int resultCode = rsp.result;

            TLog.info("QQAuthorizer", "authorize result code =" + resultCode);

            if(resultCode != 0) {
                String error="";
                if(rsp.errmsg != null)
                    error = rsp.errmsg.toString();

                TLog.e("QQAuthorizer", "authorize error, error msg =" + error);
                return;
            }

            TGPTicket ticket = new TGPTicket();
            ticket.uuid = rsp.uuid;
            ticket.tgpOpenid = rsp.openid;
            // A missing qt_token, qt_access_token, qt_auth or im_token throws at its conversion,
            // and the catch reports that as ERROR_UNKNOW.
            ticket.tgpToken = rsp.qt_token.toByteArray();
            ticket.tgpAccessToken = rsp.qt_access_token.toString();
            // The qt_auth bytes go through authorizer.decryptQtKey before they are kept as the
            // ticket key.
            ticket.tgpKey = authorizer.decryptQtKey(rsp.qt_auth.toByteArray());
            TLog.debug("Login.QQAuthorizer", "ticket expires = " + rsp.expires);
            // Stores an absolute time: the current milliseconds plus expires times 1000, so
            // expires 7200 at time T gives T + 7,200,000. The 1000L keeps the product in long
            // arithmetic.
            ticket.tgpTokenExpireSec = System.currentTimeMillis() + rsp.expires*1000L;//  超时时间
            // is_new_user may be absent, and only the value 1 marks a new user.
            if(rsp.is_new_user!=null)
                ticket.isNewUser = rsp.is_new_user == 1;
            else
                ticket.isNewUser = false;
            ticket.imToken = rsp.im_token.toByteArray();
            authorizer.notifyTicket(ticket);
        }catch (Exception e){
            TLog.e("QQAuthorizer", "qq authorize rsp message error: " + e);
            authorizer.notifyStatus(QQAuthorizer.AuthStatus.ERROR_UNKNOW);
        }
    }

    @Override
    public void onTimeout(Request arg0) {
        TLog.e("QQAuthorizer", "authorize message Timeout");
        authorizer.notifyStatus(QQAuthorizer.AuthStatus.TIMEOUT);
    }

    @Override
    public boolean match(int ssoType, int channelType, int cmd) {
        return false;
    }


}
