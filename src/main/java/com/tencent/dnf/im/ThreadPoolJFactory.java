/*
 * Gives static access to a Handler on the main thread and to a shared holder that passes runnables
 * to ThreadManager.execute. wrap puts a runnable inside a SafeRunnable, so any exception the
 * runnable throws is printed instead of propagating.
 */
package com.tencent.dnf.im;

import android.os.Handler;
import android.os.Looper;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;

@Deprecated
public class ThreadPoolJFactory {
    private static final TLog.TLogger logger = new TLog.TLogger("TGP_IM", ThreadPoolJFactory.class.getSimpleName());

    public static Handler mainHandler = new Handler(Looper.getMainLooper());


    private static final ThreadPoolHolder holder = new ThreadPoolHolder();

    public static ThreadPoolHolder getHolder() {
        return holder;
    }


    public static class ThreadPoolHolder {

        public void execute(Runnable runnable) {
            ThreadManager.execute(runnable);
        }
    }

    public static Runnable wrap(Runnable runnable) {
        return new SafeRunnable(runnable);
    }


}
