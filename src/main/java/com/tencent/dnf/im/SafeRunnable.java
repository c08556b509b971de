package com.tencent.dnf.im;

/**
 * Runs the wrapped task and swallows any exception it throws.
 */
final class SafeRunnable implements Runnable {

    final Runnable original;

    Runnable task;

    SafeRunnable(Runnable original) {
        this.original = original;
        task = this.original;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
