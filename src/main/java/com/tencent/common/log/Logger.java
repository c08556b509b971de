/*
 * Filters log messages by level and sends the ones that pass to appenders up a chain of parent
 * loggers. Each public logging method checks its level against the effective level, which is the
 * first non-null level found walking from this logger towards the root. Messages that pass go
 * through forcedLog, which wraps them in a LoggingEvent and hands it to callAppenders.
 * callAppenders feeds the event to the appenders of this logger and each ancestor. Appender lists
 * are created on first use and dropped again by removeAllAppenders.
 */
package com.tencent.common.log;

import com.tencent.common.log.appender.Appender;

import java.util.Iterator;
import java.util.Vector;

public class Logger implements AppenderAttachable {
    private static final String FQCN = Logger.class.getName();

    protected String name;

    /**
     * Null means this logger has no level of its own and inherits one through getEffectiveLevel.
     */
    protected volatile Level level;

    protected volatile Logger parent;

    /**
     * When false, propagation stops after this logger's own appenders have run.
     */
    protected boolean additive = true;

    /**
     * Null until the first addAppender and again after removeAllAppenders; callAppenders treats
     * null as no appenders.
     */
    protected Vector<Appender> appenders;

    protected Logger(String name) {
        this.name = name;
    }

    /**
     * Null appenders are ignored, and contains() skips one already attached, so each appender gets
     * an event at most once per logger.
     */
    public synchronized void addAppender(Appender appender) {
        if (appender == null) {
            return;
        }

        if (appenders == null) {
            appenders = new Vector<Appender>(1);
        }

        if (!appenders.contains(appender)) {
            appenders.addElement(appender);
        }
    }

    // Walks up the parent chain until a non-additive logger is reached.
    public synchronized void callAppenders(LoggingEvent event) {
        for (Logger logger = this; logger != null; logger = logger.parent) {
            // Each logger's lock is taken while its list is read, so addAppender or
            // removeAllAppenders on that logger cannot change the list mid-iteration. A
            // non-additive logger still serves its own appenders before the break. With child
            // additive and parent non-additive, the child and parent appenders receive the event
            // but the root's do not.
            synchronized (logger) {
                if (logger.appenders != null) {
                    Iterator<Appender> iter = logger.appenders.iterator();
                    while (iter.hasNext()) {
                        iter.next().doAppend(event);
                    }
                }

                if (!logger.additive) {
                    break;
                }
            }
        }
    }

    public void debug(String tag, String message) {
        // The message is logged when its level is at or above the effective one; forcedLog itself
        // does no check.
        if (Level.DEBUG.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.DEBUG, message);
        }
    }

    public void debug(String tag, final Object message) {
        // Object messages are tested against DEBUG_OBJECT, not DEBUG, so they can be enabled
        // separately from string messages.
        if (Level.DEBUG_OBJECT.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.DEBUG_OBJECT, message);
        }
    }

    public void error(String tag, final String message) {
        if (Level.ERROR.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.ERROR, message);
        }
    }

    public void info(String tag, String message) {
        if (Level.INFO.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.INFO, message);
        }
    }

    public void warn(String tag, String message) {
        if (Level.WARN.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.WARN, message);
        }
    }

    public void info(String tag, final Object message) {
        if (Level.INFO_OBJECT.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, Level.INFO_OBJECT, message);
        }
    }

    protected void log(Level level, String tag, final Object message) {
        if (level.isGreaterOrEqual(getEffectiveLevel())) {
            forcedLog(FQCN, tag, level, message);
        }
    }

    protected void forcedLog(String callerFQCN, String tag, Level level, Object message) {
        // The logger itself goes into the event along with the caller class name, tag, level and
        // message.
        callAppenders(new LoggingEvent(callerFQCN, tag, this, level, message));
    }

    public Level getEffectiveLevel() {
        // The first non-null level going up the chain wins. For example, a child with null under a
        // parent set to WARN yields WARN. If no logger in the chain has a level, the result is
        // null.
        for (Logger logger = this; logger != null; logger = logger.parent) {
            if (logger.level != null) {
                return logger.level;
            }
        }

        return null;
    }

    public final String getName() {
        return name;
    }

    public synchronized void removeAllAppenders() {
        if (appenders != null) {
            Iterator<Appender> iter = appenders.iterator();
            while (iter.hasNext()) {
                // Each appender is closed before the list is cleared, and the field is then nulled
                // so a later addAppender builds a new list.
                iter.next().close();
            }
            appenders.removeAllElements();
            appenders = null;
        }
    }

    public void setLevel(Level level) {
        // This is not synchronized; the volatile field makes the new value visible to other
        // threads, and null makes the logger inherit again.
        this.level = level;
    }
}
