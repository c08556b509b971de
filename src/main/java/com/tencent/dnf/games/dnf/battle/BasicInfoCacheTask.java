/*
 * Runnable that writes a successful basic-info reply into the pool cache.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFBasicInfoProtocol;

class BasicInfoCacheTask implements Runnable {
    final DNFBasicInfoCallback callback;
    final GetDNFBasicInfoProtocol.Result result;

    BasicInfoCacheTask(DNFBasicInfoCallback callback, GetDNFBasicInfoProtocol.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Caches only the basicInfo object, not the whole Result, under the key the callback
        // computed when it was built.
        PoolHelper.putCache(callback.cacheKey, result.basicInfo);
    }
}
