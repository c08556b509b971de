/*
 * Applies a cache lookup on the main thread: found role info fills the basic-info view, and a miss
 * (null) returns the view to its default placeholders.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.games.dnf.battle.protocol.DNFRoleBasicInfo;

class CacheResultTask implements Runnable {

    final CacheLoadTask loadTask;
    final DNFRoleBasicInfo roleInfo;

    CacheResultTask(CacheLoadTask parent, DNFRoleBasicInfo info) {
        loadTask = parent;
        roleInfo = info;
    }

    @Override
    public void run() {
        if (roleInfo != null) {
            loadTask.basicInfoView.bindRoleInfo(roleInfo);
        } else {
            loadTask.basicInfoView.resetViews();
        }
    }
}
