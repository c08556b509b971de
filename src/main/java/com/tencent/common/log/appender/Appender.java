package com.tencent.common.log.appender;

import com.tencent.common.log.LoggingEvent;

/**
 * A destination for logging events.
 */
public interface Appender {
    void doAppend(LoggingEvent event);

    void close();
}
