/*
 * Parses one list response on a worker thread, advances the loader's page when a network result
 * reports more data, and then reports the code and result to the loader's current callback.
 */
package com.tencent.dnf.games.dnf.info.image;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.downloader.Downloader.ResultCode;
import com.tencent.dnf.games.dnf.info.NewsUtils;

class ImageNewsResultRunnable implements Runnable {

    final ImageNewsLoader loader;
    final Downloader.ResultCode code;
    final String text;

    ImageNewsResultRunnable(ImageNewsLoader loader, Downloader.ResultCode code, String result) {
        this.loader = loader;
        this.code = code;
        text = result;
    }

    @Override
    public void run() {
        ImageNewsResult result = null;
        // Other codes skip parsing and pass a null result.
        if (code == ResultCode.FROM_LOCAL || code == ResultCode.SUCCESS) {
            result = NewsUtils.parseImageNewsResult(text);
            if (result != null && result.hasMore) {
                // Cached results never advance the page; a cached page 1 followed by a network
                // success with hasMore moves page to 2 once.
                if (code == ResultCode.SUCCESS) {
                    loader.page ++;
                }
            }
        }
        // The callback read here is whichever one was set most recently, even if it was replaced
        // after this request started.
        if (loader.callback != null) {
            loader.callback.onListResult(code, result);
        }
    }
}
