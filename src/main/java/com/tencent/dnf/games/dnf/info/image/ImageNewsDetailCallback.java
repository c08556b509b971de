/*
 * Download callback for a single image-news detail query. When the download ends it logs the code
 * and body, then, unless the download was cancelled, parses the body with
 * NewsUtils.parseImageNewsDetail and passes the original code with the parsed detail to the
 * listener. Start and progress events are ignored.
 */
package com.tencent.dnf.games.dnf.info.image;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.downloader.Downloader.ResultCode;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.dnf.games.dnf.info.NewsUtils;

class ImageNewsDetailCallback implements Downloader.Callback<String> {

    final ImageNewsLoader loader;
    final ImageNewsLoader.ImageNewsDetailListener listener;

    ImageNewsDetailCallback(ImageNewsLoader loader, ImageNewsLoader.ImageNewsDetailListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(String url, float totalSize) {

    }

    @Override
    public void onComplete(String url, ResultCode resultCode, String response) {
        LogUtil.v("ImageNewsLoader", "queryImageNewsDetail onDownloadFinished  code:" + resultCode);
        LogUtil.v("ImageNewsLoader", "queryImageNewsDetail onDownloadFinished:" + response);
        // A cancelled query reports nothing, so a caller must not wait for a result after
        // cancelling.
        if (ResultCode.CANCEL != resultCode) {
            // Parsing runs for error codes too; the listener must use the code to judge the
            // detail.
            ImageNewsDetail detail = NewsUtils.parseImageNewsDetail(response);
            // Parsing happens even when no listener was given.
            if (listener != null) {
                listener.onDetailResult(resultCode, detail);
            }
        }
    }
}
