package com.tencent.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread, shared by the whole app.
 */
public class MainLooper extends Handler {
    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainLooper getInstance() {
        if (instance == null) {
            instance = new MainLooper();
        }
        return instance;
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public void postTask(Runnable task) {
        post(task);
    }
}
