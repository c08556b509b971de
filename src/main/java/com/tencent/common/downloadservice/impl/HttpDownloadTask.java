/*
 * Downloads a URL into a file over HttpURLConnection on the calling thread, reporting
 * whole-percent progress to the listener given to start. start blocks until the body ends, a read
 * fails, or cancel is called from another thread. cancel sets a volatile flag and closes both
 * streams, which also ends a pending read. Failures return false rather than throwing, and the
 * finally block closes the streams on every exit.
 */
package com.tencent.common.downloadservice.impl;

import com.tencent.common.downloadservice.DownloadTask;
import com.tencent.common.log.TLog;
import com.tencent.qt.alg.util.ResCloser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadTask implements DownloadTask {

    private String url;
    private File file;
    private boolean cancelable;

    private ProgressListener listener;

    private volatile boolean cancelled;

    private OutputStream outputStream;
    private InputStream inputStream;

    public HttpDownloadTask(String url, File file,boolean cancelable) {
        this.url = url;
        this.file = file;
        this.cancelable = cancelable;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean start(ProgressListener listener) {
        this.listener = listener;
        return download(url,file);
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void cancel() {
        if(!cancelled) {
            cancelled = true;
            TLog.debug("HttpDownloadTask", "Cancel !");
            ResCloser.close(inputStream);
            inputStream = null;
            ResCloser.close(outputStream);
            outputStream = null;
            TLog.debug("HttpDownloadTask", "Canceled !");
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    private boolean download(String url, File file){
        try{
            File dir = file.getParentFile();
            // A parent directory that cannot be created, or an old file that cannot be deleted,
            // makes the download return false before any network access.
            if(dir != null && !dir.exists()){
                boolean r = dir.mkdirs();
                if(!r)
                    return false;
            }

            if(file.exists()){
                boolean r = file.delete();
                if (!r)
                    return false;
            }

            URL connectURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)connectURL.openConnection();
            // A stalled server ends the download with false instead of holding the thread.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.connect();
            // getContentLength is -1 when the server sends no length, so percentages only mean
            // something with a known length.
            float maxSize = conn.getContentLength();
            inputStream = conn.getInputStream();
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int lastReciver = 0;
            int lastPercent = 0;
            while(!isCancelled()) {
                int r = inputStream.read(buffer);
                if(r > 0) {
                    outputStream.write(buffer, 0, r);
                }
                if(isCancelled()) return false;
                // At end of stream r is -1, so the total drops by one, but that pass reports 100
                // anyway.
                lastReciver += r;
                // With maxSize 10240 and 3072 bytes read this gives 30. A percent is reported, and
                // lastPercent advanced, only once it has grown by at least 1, so small reads do
                // not flood the listener.
                int percent = (int) (lastReciver * 100f / maxSize);
                if(percent - lastPercent >= 1){
                    listener.onProgress(percent);
                } else {
                    percent = lastPercent;
                }
                // end of stream reached
                if(r <= 0) {
                    listener.onProgress(100);
                    return true;
                }
                if(isCancelled()) return false;
                lastPercent = percent;
            }
            return false;
        }catch (Exception exception){
            TLog.printStackTrace(exception);
            return false;
        }finally {
            ResCloser.close(inputStream);
            inputStream = null;
            ResCloser.close(outputStream);
            outputStream = null;
        }
    }

    @Override
    public String toString() {
        return "HttpDownloadTask" +hashCode()+" Url:"+url;
    }
}
