/*
 * Main-thread step that applies a cached honor-time result to the view, or resets the view when
 * nothing was cached.
 */
package com.tencent.dnf.games.dnf.battle;

import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeStatProtocol;

class HonorTimeLoadResultTask implements Runnable {
    final HonorTimeLoadTask task;
    final GetDNFHonorTimeStatProtocol.Result result;

    HonorTimeLoadResultTask(HonorTimeLoadTask task, GetDNFHonorTimeStatProtocol.Result result) {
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
