package com.tencent.common.log.appender;

import com.tencent.common.log.LoggingEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends one line per event to a file, flushed after each line so a crash report can read the
 * tail. A file already larger than maxBytes when opened is started anew.
 */
public class FileAppender implements Appender {
    private final File file;
    private final long maxBytes;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private Writer writer;

    public FileAppender(File file, long maxBytes) {
        this.file = file;
        this.maxBytes = maxBytes;
    }

    @Override
    public synchronized void doAppend(LoggingEvent event) {
        try {
            if (writer == null) {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                boolean append = file.length() <= maxBytes;
                writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            }
            writer.write(format.format(new Date(event.timeStamp)) + " " + event.level + "/" + event.tag
                    + " [" + event.threadName + "] " + event.getRenderedMessage() + "\n");
            writer.flush();
        } catch (IOException e) {
            // A failing log file must not break the caller; the next event tries to reopen it.
            close();
        }
    }

    @Override
    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }
}
