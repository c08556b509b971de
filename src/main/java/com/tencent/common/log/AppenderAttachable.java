package com.tencent.common.log;

import com.tencent.common.log.appender.Appender;

/**
 * Something appenders can be attached to.
 */
public interface AppenderAttachable {
    void addAppender(Appender appender);

    void removeAllAppenders();
}
