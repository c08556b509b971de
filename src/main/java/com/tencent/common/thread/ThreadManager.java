package com.tencent.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's worker threads: execute runs a task on a shared pool, runInBackground on a pool of
 * background-priority threads, and createThread hands back a new, not yet started thread.
 */
public class ThreadManager {
    private static final ExecutorService pool = Executors.newCachedThreadPool(new NamedFactory("qt-pool", Thread.NORM_PRIORITY));
    private static final ExecutorService backgroundPool = Executors.newCachedThreadPool(new NamedFactory("qt-background", Thread.MIN_PRIORITY));

    public static void execute(Runnable task) {
        pool.execute(task);
    }

    public static void runInBackground(Runnable task) {
        backgroundPool.execute(task);
    }

    public static Thread createThread(Runnable task, String name) {
        return new Thread(task, name);
    }

    static class NamedFactory implements ThreadFactory {
        private final String prefix;
        private final int priority;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String prefix, int priority) {
            this.prefix = prefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setPriority(priority);
            t.setDaemon(true);
            return t;
        }
    }
}
