package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFBasicInfoProtocol;

/**
 * Stores only the role basic info from a reply, not the whole Result.
 */
class BasicInfoCacheTask implements Runnable {
    final DNFBasicInfoCallback callback;
    final GetDNFBasicInfoProtocol.Result result;

    BasicInfoCacheTask(DNFBasicInfoCallback callback, GetDNFBasicInfoProtocol.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Example key: uin 12345, area 3, role "Abc" gives
        // "DNFBasicInfoView_CacheKey_12345_3_Abc".
        PoolHelper.putCache(String.format("DNFBasicInfoView_CacheKey_%d_%d_%s", callback.basicInfoView.uin, callback.basicInfoView.areaId, callback.basicInfoView.roleName), result.basicInfo);
    }
}
