/*
 * Adapts a BaseProxy request to the network MessageHandler callbacks. A response payload goes to
 * proxy.parseResponse together with extra. The resulting code, or -2 on timeout, is logged through
 * the proxy and passed to the optional Callback.
 */
package com.tencent.dnf.util;

import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class ProxyMessageHandler implements MessageHandler {

    final BaseProxy proxy;

    final BaseProxy.Callback callback;

    final Object extra;

    ProxyMessageHandler(BaseProxy baseProxy, BaseProxy.Callback resultCallback, Object extra) {
        proxy = baseProxy;
        callback = resultCallback;
        this.extra = extra;
    }

    private void onSuccess() {
        proxy.logInfo("suc");
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void onFailure(Integer code) {
        proxy.logError(String.format("failed(%s)", code));
        if (callback != null) {
            callback.onFailure(code);
        }
    }

    @Override
    public boolean match(int type, int cmdType, int cmd) {
        return false;
    }

    @Override
    public void onMessage(Request request, Message message) {
        int result = proxy.parseResponse(message.payload, extra);
        // A code of 0 counts as success; any other code, including -2 from onTimeout, goes to
        // onFailure.
        if (result == 0) {
            onSuccess();
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onTimeout(Request r) {
        onFailure(-2);
    }
}
