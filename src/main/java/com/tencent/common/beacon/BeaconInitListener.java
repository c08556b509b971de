/*
 * Listener handed to UserAction during BeaconHelper's lazy setup. a() marks setup done; b() only
 * clears the running flag, so if a() has not run, the next ensureInitialized call starts setup
 * again.
 */
package com.tencent.common.beacon;

import com.tencent.beacon.event.UserAction;
import com.tencent.beacon.upload.InitHandleListener;
import com.tencent.common.log.TLog;

final class BeaconInitListener implements InitHandleListener {
    @Override
    public void a() {
        BeaconHelper.initialized = true;
        BeaconHelper.initializing = false;
        TLog.d("BeaconHelper", "onInitEnd, qimei:" + UserAction.d());
    }

    @Override
    public void b() {
        TLog.d("BeaconHelper", "onStrategyQuerySuccess");
        BeaconHelper.initializing = false;
    }

}
