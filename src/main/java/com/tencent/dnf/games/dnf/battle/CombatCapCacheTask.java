package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFCombatCapProtocol;

class CombatCapCacheTask implements Runnable {
    final DNFCombatCapCallback callback;
    final GetDNFCombatCapProtocol.Result result;

    CombatCapCacheTask(DNFCombatCapCallback callback, GetDNFCombatCapProtocol.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // This key must match the one in CombatCapLoadTask exactly, or a cached result is never
        // found.
        PoolHelper.putCache(String.format("DNFCombatCapabilityView_%d_%d_%s", callback.view.uin, callback.view.areaId, callback.view.roleName), result);
    }
}
