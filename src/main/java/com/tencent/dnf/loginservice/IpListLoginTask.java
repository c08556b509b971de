/*
 * Runnable step of the login flow that fetches the proxy host list and installs it in the shared
 * NetworkEngine. It then obtains or reuses a ticket and, on success, calls connector.ensureProxy
 * with the timestamp it was created with. A list cached in the shared Pool under "login_ip_list"
 * is the fallback when connector.waitForHosts fails. With neither a fetched nor a cached list, the
 * task drops queued tasks and stops. Ticket failures end the run through
 * connector.finishCurrentTask.
 */
package com.tencent.dnf.loginservice;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.common.model.cache.Pool;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.qt.alg.util.CollectionUtils;
import com.tencent.qt.base.net.NetworkEngine;

import java.util.List;

//拉取Ip列表
class IpListLoginTask implements Runnable {

    final ConnectorService connector;
    final long timestamp;//开始执行的时间戳
    IpListLoginTask(ConnectorService connector, long timestamp) {
        this.connector = connector;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        TLog.debug("Login.LoginService", "begin:拉取代理Ip列表");
        //缓存Ip列表
        List<NetworkAddress> ipList = null;
        try {
            // A failed lookup or cast is swallowed and leaves ipList null, which counts as having
            // no cache below.
            ipList = (List<NetworkAddress>)Pool.Factory.getSharedPool().getObject("login_ip_list");
        } catch (Exception e) {
        }
        boolean ipListNotEmpty = CollectionUtils.isNotEmpty(ipList) ? true : false;
        if (ipListNotEmpty) //缓存IP先打印出来
            TLog.debugWithData("Login.LoginService", "缓存Ip列表", ipList);
        boolean hostResult = connector.waitForHosts();//拉取Ip列表
        TLog.debug("Login.LoginService", "拉取代理Ip列表 result = " + hostResult);
        if (!hostResult) {
            if (!ipListNotEmpty) {
                //如果拉取Ip列表失败，并且没有缓存Ip列表，流程结束
                TLog.debug("Login.LoginService", "拉取代理Ip列表失败，并且没有缓存Ip列表，流程结束");
                connector.dropTasksUpToCurrent();
                return;
            }
            TLog.debug("Login.LoginService", "拉取代理Ip列表失败，但是有缓存Ip列表，流程继续");
            // connector.hostList is overwritten with the cached list only when fetching failed; on
            // success the code below reads whatever hostList already holds.
            connector.hostList = ipList;
        }

        String[] hosts = new String[connector.hostList.size()];
        int[] ports = new int[connector.hostList.size()];
        // Both arrays are sized to hostList first, because split fills them by index.
        NetworkAddress.split(connector.hostList, hosts, ports);
        // for just test TGP proxy
        String tgpProxy = DebugConfig.getConfig("tgp_proxy");
        // A non-empty debug "tgp_proxy" setting replaces the whole list with that single host on
        // port 8000.
        if(!TextUtils.isEmpty(tgpProxy)) {
            hosts = new String[1];
            hosts[0] = tgpProxy;
            ports = new int[1];
            ports[0] = 8000;
        }
        // The same host and port arrays are installed for both engine channels, 3 and 4.
        NetworkEngine.shareEngine().setHosts(3, hosts, ports);
        NetworkEngine.shareEngine().setHosts(4, hosts, ports);

        //开始换票
        TLog.debug("Login.LoginService", "begin:换票");
        // A still-valid session ticket skips authorizeQQ entirely and moves straight to the proxy
        // step.
        if (TApplication.getSession(connector.context).hasValidTgpTicket()) {
            TLog.debug("Login.LoginService", "票据是正常的，并且没有过期");
            connector.state = ConnectorService.ConnectorState.ticket_success;//如果票据有效，则不再进行一次换票
            connector.ensureProxy(timestamp);
        } else if (connector.authorizeQQ()) {//开始换票
            // authorizeQQ can return true while connector.ticket is still null; that case ends the
            // task instead of storing a null ticket.
            if (connector.ticket!=null) {
                TLog.debug("Login.LoginService", "换票成功");
                TApplication.getSession(connector.context).setTgpTicket(connector.ticket);
                connector.state = ConnectorService.ConnectorState.ticket_success;
                connector.ensureProxy(timestamp);
            } else {
                TLog.debug("Login.LoginService", "换票成功，但是ticketResult为空");
                connector.finishCurrentTask();
            }
        } else {
            TLog.debug("Login.LoginService", "换票失败，流程结束");
            connector.finishCurrentTask();
        }
    }

}
