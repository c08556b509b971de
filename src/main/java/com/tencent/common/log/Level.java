package com.tencent.common.log;

/**
 * Ordered log levels. Object messages sit just below the string messages of the same name, so a
 * logger set to DEBUG drops DEBUG_OBJECT events but keeps DEBUG ones.
 */
public class Level {
    public static final Level DEBUG_OBJECT = new Level(10000, "DEBUG", 3);
    public static final Level DEBUG = new Level(20000, "DEBUG", 3);
    public static final Level INFO_OBJECT = new Level(30000, "INFO", 4);
    public static final Level INFO = new Level(40000, "INFO", 4);
    public static final Level WARN = new Level(50000, "WARN", 5);
    public static final Level ERROR = new Level(60000, "ERROR", 6);

    private final int level;
    private final String name;
    /**
     * The android.util.Log priority the console appender prints this level with.
     */
    private final int priority;

    private Level(int level, String name, int priority) {
        this.level = level;
        this.name = name;
        this.priority = priority;
    }

    /**
     * A null threshold lets every level through.
     */
    public boolean isGreaterOrEqual(Level threshold) {
        return threshold == null || level >= threshold.level;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return name;
    }
}
