/*
 * Runs one download of a URL and reports through the Downloader.Callback, starting with onStart.
 * The downloader's mode decides the path: ONLY_FROM_LOCAL goes straight to the cache, USER_CACHE
 * revalidates a cached copy with conditional headers, and other modes fetch plainly. A 304 answers
 * with the cached path, and a 200 is handed to readAndCache. Every failure, including a bad status
 * or the forced local-only path, ends in one catch block. That block serves the cached file's text
 * when the mode allows it and otherwise reports ERROR.
 */
package com.tencent.common.downloader;

import com.tencent.common.beacon.BeaconHelper;
import com.tencent.common.log.TLog;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

class DownloadRunnable implements Runnable {
    /**
     * Only stores its arguments; all work happens in run, so the object can be built on one thread
     * and run on another.
     */
    DownloadRunnable(DefaultDownloader downloader, Downloader.Callback callback,
                     String url, CacheManager.ExpireData expireData, String cacheKey, String localPath, File file) {
        this.downloader = downloader;
        this.callback = callback;
        this.url = url;
        this.expireData = expireData;
        this.cacheKey = cacheKey;
        this.localPath = localPath;
        this.file = file;
    }

    @Override
    public void run() {

        // Taken before onStart, so the logged and reported durations include connection setup and
        // the callback itself.
        final long st = System.currentTimeMillis();
        try {
            callback.onStart(url);
            TLog.info("DefaultDownloader", "start download url :" + url);

            // Throwing here is how ONLY_FROM_LOCAL skips the network: the catch block then serves
            // the cache file for cacheKey or reports ERROR.
            if (downloader.downloadMode == DefaultDownloader.DownloadMode.ONLY_FROM_LOCAL) {
                throw new RuntimeException("try get url from local");
            }

            HttpClient httpClient = DefaultDownloader.createHttpClient();
            HttpGet httpRequest = downloader.createRequest(url);
            // Stored on the shared downloader before execute, so code holding the downloader can
            // reach the in-flight request; each new download overwrites it.
            downloader.currentRequest = httpRequest;

            final CacheManager manager = CacheManager.getInstance();

            if (manager != null && downloader.downloadMode == DefaultDownloader.DownloadMode.USER_CACHE) {

                // Conditional headers are sent only when cache metadata exists and its file is
                // still on disk. A missing file gets its stale entry dropped, so the request goes
                // out unconditional and a 304 cannot point at a missing file.
                if (expireData != null) {
                    File f = new File(expireData.filePath);
                    if (f.exists()) {
                        // revalidate the cached copy with a conditional request
                        httpRequest.addHeader("Cache-Control", "max-age=0");
                        if (!DefaultDownloader.isEmptyString(expireData.lastModified)) {
                            httpRequest.addHeader("If-Modified-Since", expireData.lastModified);
                        }
                        if (!DefaultDownloader.isEmptyString(expireData.etag)) {
                            httpRequest.addHeader("If-None-Match", expireData.etag);
                        }
                    } else {
                        manager.remove(cacheKey);
                    }
                }
            }

            HttpResponse response = httpClient.execute(httpRequest);

            int status = response.getStatusLine().getStatusCode();
            if (status == HttpStatus.SC_NOT_MODIFIED) {
                // A 304 reports the cached file's path, not its text; the error fallback below
                // reports file contents instead.
                final Object finalResult = localPath;
                callback.onComplete(url, Downloader.ResultCode.FROM_LOCAL, finalResult);
                TLog.info("DefaultDownloader", " finished download url (from local) :" + url);
            } else if (status == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                long datalen = 0;
                // datalen stays 0 without an entity; getContentLength gives a negative value when
                // the length is unknown, and that value is what gets reported.
                if (entity != null) {
                    datalen = entity.getContentLength();
                }

                String result = downloader.readAndCache(response, file);
                // A null result counts as a cancellation, not an error, so nothing is reported to
                // BeaconHelper.
                if (result == null) {
                    callback.onComplete(url, Downloader.ResultCode.CANCEL, null);
                    TLog.info("DefaultDownloader", " cancel download url:" + url);
                } else {
                    callback.onComplete(url, Downloader.ResultCode.SUCCESS, result);
                    final long spend = System.currentTimeMillis() - st;
                    BeaconHelper.reportHttpSuccess(url, spend, datalen);
                    TLog.info("DefaultDownloader", " finished download url:" + url + " , spend time(ms) :" + spend);
                }
            } else {
                String msg = "download fail, status code = " + status;

                BeaconHelper.reportHttpFailure(url, status);

                // Throwing after the failure report sends unexpected statuses through the same
                // cache fallback as network errors.
                throw new RuntimeException(msg);
            }
        } catch (Throwable e) {

            TLog.e("DefaultDownloader", "download error" + e.getMessage());

            final long elapse = System.currentTimeMillis() - st;

            TLog.e("DefaultDownloader", String.format("url:%s, elapse :%d ", url, elapse));

            final CacheManager manager = CacheManager.getInstance();
            // Only USER_CACHE and ONLY_FROM_LOCAL may serve cached data this way, read whole as
            // UTF-8 text and returned as the result.
            if (manager != null && (downloader.downloadMode == DefaultDownloader.DownloadMode.USER_CACHE
                    || downloader.downloadMode == DefaultDownloader.DownloadMode.ONLY_FROM_LOCAL)) {
                File f = manager.getCacheFile(cacheKey);
                if (f != null && f.exists()) {
                    String fileContent = Utils.readFileToString(f, "utf8");
                    if (fileContent != null) {
                        callback.onComplete(url, Downloader.ResultCode.FROM_LOCAL, fileContent);
                        TLog.info("DefaultDownloader", " finished download url (from local) :" + url);
                        return;
                    }
                }
            }

            // Reached when the mode disallows the fallback, no cache file exists, or it cannot be
            // read; the result is null.
            callback.onComplete(url, Downloader.ResultCode.ERROR, null);
            TLog.info("DefaultDownloader", " fail download url :" + url);
        }
    }
    final DefaultDownloader downloader;

    final Downloader.Callback callback;

    final String url;

    /**
     * Result reported on a 304.
     */
    final String localPath;

    /**
     * Cache metadata for this URL (file path, Last-Modified, ETag); when null, no conditional
     * headers are sent.
     */
    final CacheManager.ExpireData expireData;

    final String cacheKey;

    /**
     * Target handed to readAndCache on a 200.
     */
    final File file;
}
