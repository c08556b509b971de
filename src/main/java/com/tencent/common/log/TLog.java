/*
 * Every static method forwards to one shared Logger, root, which starts at DEBUG_OBJECT with only
 * the console appender attached; init may add a FileAppender capped at MAX_FILE_BYTES. String
 * calls pass their text as given. logList and debugWithData wrap their data in a DataMessage, so
 * the text is built only when an appender renders the event. error with a Throwable and
 * printStackTrace append the stack trace built by stackTrace, and TLogger holds a fixed tag and
 * forwards to the same root.
 */
package com.tencent.common.log;

import com.tencent.common.log.appender.FileAppender;
import com.tencent.common.log.appender.LogcatAppender;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;

/**
 * The app's log. Every call goes through the root Logger, which prints to the Android log while
 * the console is enabled and, after init(true, dir), also appends to the file "root" in dir.
 */
public class TLog {
    private static final String FQCN = TLog.class.getName();
    private static final String DEFAULT_TAG = "TLog";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, handed to the root file appender as its size limit.
     */
    static final long MAX_FILE_BYTES = 2 * 1024 * 1024;

    /**
     * Kept as a field so that setConsoleEnabled can switch Android log output without touching the
     * file appender.
     */
    static final LogcatAppender console = new LogcatAppender();
    static final Logger root = new Logger("root");
    static volatile String logDir;

    static {
        // DEBUG_OBJECT is the lowest level, so at start every event, object messages included,
        // reaches the appenders.
        root.setLevel(Level.DEBUG_OBJECT);
        root.addAppender(console);
    }

    /**
     * Remembers logDir for every log file; with writeFile the root log is also appended to
     * logDir/root.
     */
    public static void init(boolean writeFile, String logDir) {
        TLog.logDir = logDir;
        // Each call with writeFile true attaches one more FileAppender to root, and logDir is
        // stored even when no file is written.
        if (writeFile && logDir != null) {
            root.addAppender(new FileAppender(new File(logDir, "root"), MAX_FILE_BYTES));
        }
    }

    public static void setConsoleEnabled(boolean enabled) {
        console.setEnabled(enabled);
    }

    public static void log(Level level, String tag, String msg) {
        root.log(level, tag, msg);
    }

    public static void log(String tag, String msg) {
        root.debug(tag, msg);
    }

    public static void v(String tag, String msg) {
        // v maps to debug, since Level has no verbose level.
        root.debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        root.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        root.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        root.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        root.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        root.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        root.error(tag, msg);
    }

    public static void error(String tag, String msg) {
        root.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        // The trace goes on a new line after msg, and a null t appends the text "null".
        root.error(tag, msg + '\n' + stackTrace(t));
    }

    /**
     * Logs the title and the size, then each item on its own line; rendered only if debug object
     * messages pass the level.
     */
    public static void logList(String tag, String title, Collection<?> list) {
        root.debug(tag, (Object) new DataMessage(title, list));
    }

    public static void debugWithData(String tag, String title, Object data) {
        root.debug(tag, (Object) new DataMessage(title, data));
    }

    public static void debug(String tag, String title, Object data) {
        debugWithData(tag, title, data);
    }

    public static void printStackTrace(Throwable t) {
        root.error(DEFAULT_TAG, stackTrace(t));
    }

    public static void logException(Throwable t) {
        printStackTrace(t);
    }

    /**
     * Printing into a StringWriter turns the whole trace into one string, so it is logged as a
     * single message.
     */
    static String stackTrace(Throwable t) {
        if (t == null) {
            return "null";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private static class DataMessage {
        final String title;
        final Object data;

        DataMessage(String title, Object data) {
            this.title = title;
            this.data = data;
        }

        @Override
        public String toString() {
            // A non-collection prints as "title: data"; e.g. title "users" with a list of a and b
            // renders as "users (2)", then "  a" and "  b" on lines of their own.
            if (!(data instanceof Collection)) {
                return title + ": " + data;
            }
            Collection<?> items = (Collection<?>) data;
            StringBuilder sb = new StringBuilder(title).append(" (").append(items.size()).append(")");
            for (Object item : items) {
                sb.append("\n  ").append(item);
            }
            return sb.toString();
        }
    }

    /**
     * Logs under one tag, written as "module|name" when a module is given.
     */
    public static class TLogger {
        private final String tag;

        public TLogger(String tag) {
            this.tag = tag;
        }

        public TLogger(String module, String name) {
            // e.g. module "chat" and name "list" give the tag "chat|list".
            this.tag = module + "|" + name;
        }

        public void debug(String msg) {
            root.debug(tag, msg);
        }

        public void info(String msg) {
            root.info(tag, msg);
        }

        public void warn(String msg) {
            root.warn(tag, msg);
        }

        public void error(String msg) {
            root.error(tag, msg);
        }
    }
}
