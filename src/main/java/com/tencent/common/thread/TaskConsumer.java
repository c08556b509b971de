package com.tencent.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A queue of tasks taken in order by a fixed number of worker threads.
 */
public class TaskConsumer {
    private static final int WORKERS = 3;
    private static final TaskConsumer instance = new TaskConsumer();

    private final ExecutorService workers = Executors.newFixedThreadPool(WORKERS, new ThreadManager.NamedFactory("qt-task", Thread.NORM_PRIORITY));

    public static TaskConsumer getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        workers.execute(task);
    }
}
