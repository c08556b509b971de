/*
 * Runnable step that installs a fresh ProxyHelper as the engine's hello helper and then logs in
 * through connector.connectProxy. Success records proxy_success and calls ensureProxy with the
 * task's timestamp; failure calls completeCurrentTask.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.qt.base.net.NetworkEngine;

/**
 * 请求登录
 */
class ProxyLoginTask implements Runnable {

    final ConnectorService connector;
    final long timestamp;

    ProxyLoginTask(ConnectorService connector, long timestamp) {
        this.connector = connector;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        //代理登录
        ProxyHelper helloHelper = new ProxyHelper();
        NetworkEngine.shareEngine().setHelloHelper(helloHelper);
        TLog.debug("Login.LoginService", "begin:登录代理");
        if (!connector.connectProxy()) {
            TLog.debug("Login.LoginService", "代理登录失败");
            connector.completeCurrentTask();
        } else {
            TLog.debug("Login.LoginService", "登录成功");
            connector.state = ConnectorService.ConnectorState.proxy_success;
            connector.ensureProxy(timestamp);
        }
    }

}
