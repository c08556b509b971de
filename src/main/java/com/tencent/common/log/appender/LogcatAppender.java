/*
 * Forwards each event to the Android log at its level's priority, with its tag and rendered
 * message.
 */
package com.tencent.common.log.appender;

import android.util.Log;

import com.tencent.common.log.LoggingEvent;

/**
 * Prints events to the Android log while enabled.
 */
public class LogcatAppender implements Appender {
    /**
     * Volatile so that a setEnabled call on one thread takes effect at once for threads that are
     * logging on others.
     */
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void doAppend(LoggingEvent event) {
        if (enabled) {
            Log.println(event.level.getPriority(), event.tag, event.getRenderedMessage());
        }
    }

    @Override
    public void close() {
    }
}
