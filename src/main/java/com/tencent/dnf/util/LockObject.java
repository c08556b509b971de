/*
 * Blocks callers of waitFor on a private monitor until wakeAll, the timeout in milliseconds (0
 * meaning none), or an interrupt, which is swallowed.
 */
package com.tencent.dnf.util;

public class LockObject {
    private Object lock = new Object();

    public void waitFor(long timeout) {
        synchronized (lock) {
            try {
                lock.wait(timeout);
            } catch (InterruptedException ignore) {
            }
        }
    }

    public void wakeAll() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
