/*
 * Background half of restoring the combat-capability panel from the pool cache;
 * CombatCapLoadResultTask is the main-thread half.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.thread.MainLooper;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFCombatCapProtocol;

/**
 * Reads the cached result and hands it to the main thread.
 */
class CombatCapLoadTask implements Runnable{
    final DNFCombatCapabilityView view;

    CombatCapLoadTask(DNFCombatCapabilityView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The key format must match DNFCombatCapCallback's cacheKey, so uin 123, area 5 and role
        // abc give DNFCombatCapabilityView_123_5_abc.
        GetDNFCombatCapProtocol.Result result = (GetDNFCombatCapProtocol.Result) PoolHelper.getCache(String.format("DNFCombatCapabilityView_%d_%d_%s", view.uin, view.areaId, view.roleName));
        MainLooper.getInstance().post(new CombatCapLoadResultTask(this, result));
    }
}
