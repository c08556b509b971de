/*
 * Looks up a basic-info view's cached role info on a worker thread and posts the result to the
 * main looper for CacheResultTask to apply.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.common.thread.MainLooper;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.dnf.games.dnf.battle.protocol.DNFRoleBasicInfo;

class CacheLoadTask implements Runnable {

    final DNFBasicInfoView basicInfoView;

    CacheLoadTask(DNFBasicInfoView view) {
        basicInfoView = view;
    }

    @Override
    public void run() {
        // The fields are read when the task runs, so uin 12345, area 3 and role "abc" give the key
        // "DNFBasicInfoView_CacheKey_12345_3_abc"; a null role name formats as "null".
        String key = String.format("DNFBasicInfoView_CacheKey_%d_%d_%s", basicInfoView.uin,
            basicInfoView.areaId, basicInfoView.roleName);
        DNFRoleBasicInfo roleInfo = (DNFRoleBasicInfo) PoolHelper.getCache(key);
        MainLooper.getInstance().post(new CacheResultTask(this, roleInfo));
    }
}
