/*
 * Handles the combat-capability request outcome for one view. On success it caches the result on a
 * pool thread and binds it at once, on failure it shows the server message in the header subtitle,
 * and on timeout it shows a toast.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFCombatCapProtocol;
import com.tencent.dnf.im.ThreadPoolJFactory;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

class DNFCombatCapCallback implements ProtocolCallback<GetDNFCombatCapProtocol.Result> {
    final DNFCombatCapabilityView view;
    /** Taken when the request is sent, so a reply that comes after a role switch is cached under its own role. */
    final String cacheKey;

    DNFCombatCapCallback(DNFCombatCapabilityView dnfCombatCapabilityView) {
        this.view = dnfCombatCapabilityView;
        // CombatCapLoadTask looks entries up with this same format, so changing one without the
        // other breaks cache restores.
        this.cacheKey = String.format("DNFCombatCapabilityView_%d_%d_%s", view.uin, view.areaId, view.roleName);
    }

    @Override
    public void onSuccess(GetDNFCombatCapProtocol.Result result) {
        ThreadPoolJFactory.getHolder().execute(ThreadPoolJFactory.wrap(new CombatCapCacheTask(this, result)));
        view.bindResult(result);
    }

    @Override
    public void onFailure(int i, String s) {
        TLog.e("DNFCombatCapabilityView", "mGetCombatCapProtocol.postReq onFail:errorCode=" + i + " errMsg=" + s);
        // A null message leaves the subtitle unchanged.
        if (s != null) {
            view.headerView.setSubTitle("("+s+")");
        }
    }

    @Override
    public void onTimeout() {
        TLog.e("DNFCombatCapabilityView", "mGetCombatCapProtocol.postReq onTimeout");
        TToast.show(view.getContext(), "拉取游戏资料失败！", false);
    }
}
