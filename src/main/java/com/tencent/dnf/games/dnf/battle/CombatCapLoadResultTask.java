/*
 * Main-thread step that applies a cached combat-capability result to the view, or resets the view
 * when nothing was cached.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.games.dnf.battle.protocol.GetDNFCombatCapProtocol;

class CombatCapLoadResultTask implements Runnable {
    final CombatCapLoadTask task;
    final GetDNFCombatCapProtocol.Result result;

    CombatCapLoadResultTask(CombatCapLoadTask task, GetDNFCombatCapProtocol.Result result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Null means the cache had no entry for this role key.
        if (result != null) {
            task.view.bindResult(result);
        } else {
            task.view.resetViews();
        }

    }
}
