/*
 * Bridges a string download to GetNormalHuoDHttpProtocol. On SUCCESS or FROM_LOCAL the body goes
 * to the protocol's parseResponse with the stored ProtocolCallback, so cached and fresh bodies are
 * parsed alike; any other result code reports failure code -1 instead.
 */
package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.network.ProtocolCallback;

class NormalHuoDHttpDownloadCallback implements Downloader.Callback<String> {
    final GetNormalHuoDHttpProtocol protocol;
    final ProtocolCallback callback;

    NormalHuoDHttpDownloadCallback(GetNormalHuoDHttpProtocol protocol, ProtocolCallback callback) {
        this.protocol = protocol;
        this.callback = callback;
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(String url, float progress) {

    }

    @Override
    public void onComplete(String url, Downloader.ResultCode resultCode, String object) {
        // A null resultCode falls to the failure branch rather than the parse branch.
        if (resultCode != null && (resultCode == Downloader.ResultCode.SUCCESS
                || resultCode == Downloader.ResultCode.FROM_LOCAL)) {
            protocol.parseResponse(object, callback);
        } else {
            callback.onFailure(-1, "未知错误");
        }
    }
}
