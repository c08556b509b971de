/*
 * Runnable that stores a successful honor-time reply in the pool cache, where HonorTimeLoadTask
 * later reads it back.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeStatProtocol;

class HonorTimeCacheTask implements Runnable {
    final DNFHonorTimeCallback callback;
    final GetDNFHonorTimeStatProtocol.Result result;

    HonorTimeCacheTask(DNFHonorTimeCallback callback, GetDNFHonorTimeStatProtocol.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // The whole Result is cached, matching the cast HonorTimeLoadTask applies.
        PoolHelper.putCache(callback.cacheKey, result);
    }
}
