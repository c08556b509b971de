/*
 * Runnable that stores a successful combat-capability reply in the pool cache, where
 * CombatCapLoadTask later reads it back.
 */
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
        // The whole Result is cached, matching the cast CombatCapLoadTask applies when reading.
        PoolHelper.putCache(callback.cacheKey, result);
    }
}
