/*
 * Turns the reply to a host list query into a list of NetworkAddress entries and hands it to the
 * HostsQuerier that owns this handler. onMessage decodes the ServiceProxyListRsp payload, pairs
 * each ip with the port at the same index, and calls notifyHosts. A decode failure, a non-zero
 * result, an exception or a timeout goes to notifyError instead, with -2 whenever the server
 * supplied no code of its own. match returns false for every argument.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.util.IPUtil;
import com.tencent.protocol.authsvr.ServiceProxyListRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

import java.util.ArrayList;
import java.util.List;

class HostsQueryHandler implements MessageHandler {
    final HostsQuerier querier;
    HostsQueryHandler(HostsQuerier querier) {
        this.querier = querier;
    }

    @Override
    public void onMessage(Request request, Message response) {
        try{
            ServiceProxyListRsp rsp = WireHelper.wire().parseFrom(
                    response.payload, ServiceProxyListRsp.class);
            // A null body or a non-zero result is logged and reported to the querier as an error.
            if(rsp == null) {
                TLog.e(HostsQuerier.LOG_TAG, "ServiceProxyListRsp decode fail");
                querier.notifyError(-2);
                return;
            }

            int result = rsp.result;
            if(result != 0) {
                String errMsg = "";
                if(rsp.errmsg != null)
                    errMsg = rsp.errmsg.toString();
                TLog.e(HostsQuerier.LOG_TAG,
                        "ServiceProxyListRsp error: code=" + result + "errorMsg=" + errMsg);
                querier.notifyError(result);
                return;
            }
            List<Integer> iplist = rsp.iplist;
            List<Integer> portlist = rsp.portlist;
            // The ip list drives the loop, so a port list shorter than the ip list is allowed and
            // any ports beyond the ip count are ignored.
            final int ipCount = iplist.size();
            final int portCount = portlist.size();
            ArrayList<NetworkAddress> hosts = new ArrayList<NetworkAddress>();
            for(int i = 0; i < ipCount; ++i) {
                int ip = iplist.get(i);
                // Default used when portlist has no entry at this index: ips [a, b, c] with ports
                // [p0] give a:p0, b:8000, c:8000.
                int port = 8000;
                if(i < portCount)
                    port = portlist.get(i);
                // Each ip arrives as an int and is formatted into a string by IPUtil before it is
                // stored.
                String ipStr = IPUtil.toIpString(ip);
                TLog.debug(HostsQuerier.LOG_TAG,  "ip = " +ipStr + " port = " + port);
                NetworkAddress host = new NetworkAddress(ipStr, port);
                hosts.add(host);
            }
            querier.notifyHosts(hosts);
        }catch (Exception e){
            TLog.e(HostsQuerier.LOG_TAG, "host query rsp message error: " + e);
            querier.notifyError(-2);
        }
    }

    @Override
    public void onTimeout(Request arg0) {
        TLog.e(HostsQuerier.LOG_TAG, "hostQurier send Timeout");
        querier.notifyError(-2);
    }

    @Override
    public boolean match(int ssoType, int channelType, int cmd) {
        return false;
    }

}
