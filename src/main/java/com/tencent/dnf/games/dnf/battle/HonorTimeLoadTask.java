/*
 * Background half of restoring the honor-time panel from the pool cache; HonorTimeLoadResultTask
 * is the main-thread half.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.thread.MainLooper;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeStatProtocol;

/**
 * Reads the cached result and hands it to the main thread.
 */
class HonorTimeLoadTask implements Runnable {
    final DNFHonorTimeView view;

    HonorTimeLoadTask(DNFHonorTimeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The key format must match DNFHonorTimeCallback's cacheKey, so uin 123, area 5 and role
        // abc give DNFHonorTimeView_123_5_abc.
        GetDNFHonorTimeStatProtocol.Result result = (GetDNFHonorTimeStatProtocol.Result) PoolHelper.getCache(String.format("DNFHonorTimeView_%d_%d_%s", view.uin, view.areaId, view.roleName));
        MainLooper.getInstance().post(new HonorTimeLoadResultTask(this, result));
    }
}
