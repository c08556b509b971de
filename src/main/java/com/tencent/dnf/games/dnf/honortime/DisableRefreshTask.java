/*
 * Runnable posted once the server marks the honor-time list finished (isFinish == 1); it disables
 * pull-to-refresh on the activity's list view.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DisableRefreshTask implements Runnable {
    final HonoTimeListCallback owner;

    DisableRefreshTask(HonoTimeListCallback honotimelistcallback) {
        owner = honotimelistcallback;
    }

    @Override
    public void run() {
        owner.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
}
