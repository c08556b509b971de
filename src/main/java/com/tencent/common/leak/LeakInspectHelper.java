package com.tencent.common.leak;

import com.squareup.leakcanary.RefWatcher;

/**
 * The app's leak watcher. The heap analysis half of LeakCanary is not part of the app, so the
 * watcher is LeakCanary's disabled one: watching an object costs nothing and reports nothing.
 */
public class LeakInspectHelper {
    private static RefWatcher refWatcher = RefWatcher.DISABLED;

    public static RefWatcher init() {
        return refWatcher;
    }
}
