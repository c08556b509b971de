package com.tencent.common.log;

/**
 * One log call, as handed to each appender.
 */
public class LoggingEvent {
    public final String fqcnOfCategoryClass;
    public final String tag;
    public final Logger logger;
    public final Level level;
    public final long timeStamp;
    public final String threadName;
    private final Object message;

    public LoggingEvent(String fqcnOfCategoryClass, String tag, Logger logger, Level level, Object message) {
        this.fqcnOfCategoryClass = fqcnOfCategoryClass;
        this.tag = tag;
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.timeStamp = System.currentTimeMillis();
        this.threadName = Thread.currentThread().getName();
    }

    public Object getMessage() {
        return message;
    }

    /**
     * Object messages are turned into text only here, so filtered events never pay for it.
     */
    public String getRenderedMessage() {
        return String.valueOf(message);
    }
}
