package com.tencent.common.log;

import com.tencent.common.log.appender.FileAppender;

import java.io.File;

/**
 * The video player's log: printed to the console like TLog's, and appended to the file "video" in
 * TLog's log dir once TLog.init has set one, apart from the root log.
 */
public class TLogForVideo {
    private static final Logger video = new Logger("video");
    private static String fileDir;

    static {
        video.parent = TLog.root;
        video.additive = false;
        video.addAppender(TLog.console);
    }

    private static Logger logger() {
        String dir = TLog.logDir;
        if (dir != null) {
            synchronized (TLogForVideo.class) {
                if (!dir.equals(fileDir)) {
                    fileDir = dir;
                    video.addAppender(new FileAppender(new File(dir, "video"), TLog.MAX_FILE_BYTES));
                }
            }
        }
        return video;
    }

    public static void verbose(String tag, String msg) {
        logger().debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logger().debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        logger().info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logger().warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        logger().error(tag, msg);
    }
}
