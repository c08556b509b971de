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
        // This key must stay identical to the one in HonorTimeLoadTask, or cached results are
        // never read back.
        PoolHelper.putCache(String.format("DNFHonorTimeView_%d_%d_%s", callback.view.uin, callback.view.areaId, callback.view.roleName), result);
    }
}
