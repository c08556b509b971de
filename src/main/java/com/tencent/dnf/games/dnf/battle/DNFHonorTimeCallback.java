/*
 * Handles the honor-time statistics reply for one view. On success it caches the result on a pool
 * thread, binds it and reports code 0 to the optional refresh listener, while timeout and failure
 * only log and report -1.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeStatProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;
import com.tencent.dnf.network.ProtocolCallback;

class DNFHonorTimeCallback implements ProtocolCallback<GetDNFHonorTimeStatProtocol.Result> {
    final DNFHonorTimeView view;
    /** Taken when the request is sent, so a reply that comes after a role switch is cached under its own role. */
    final String cacheKey;

    DNFHonorTimeCallback(DNFHonorTimeView dnfHonorTimeView) {
        this.view = dnfHonorTimeView;
        // HonorTimeLoadTask looks entries up with this same format, so a result cached here is
        // what that task later restores.
        this.cacheKey = String.format("DNFHonorTimeView_%d_%d_%s", view.uin, view.areaId, view.roleName);
    }

    @Override
    public void onSuccess(GetDNFHonorTimeStatProtocol.Result result) {
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new HonorTimeCacheTask(this, result)));
        view.bindResult(result);
        // refreshListener may be unset, and each of the three outcomes checks it, so a
        // pull-to-refresh still ends on errors.
        if (view.refreshListener != null) {
            view.refreshListener.onRefreshComplete(0);
        }
    }

    @Override
    public void onTimeout() {
        TLog.e("DNFHonorTimeView", "mGetHonorTimeProtocol.onTimeout");
        if (view.refreshListener != null) {
            view.refreshListener.onRefreshComplete(-1);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        TLog.e("DNFHonorTimeView", "mGetHonorTimeStatProtocol.onFail:errorCode=" + i + " errMsg=" + s);
        if (view.refreshListener != null) {
            view.refreshListener.onRefreshComplete(-1);
        }
    }
}
