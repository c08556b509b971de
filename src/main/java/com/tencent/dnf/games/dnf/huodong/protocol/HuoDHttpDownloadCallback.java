package com.tencent.dnf.games.dnf.huodong.protocol;

import com.tencent.common.downloader.Downloader;
import com.tencent.dnf.network.ProtocolCallback;

/**
 * Passes a finished download's body to the protocol's parseResponse. A body served from local
 * cache is parsed exactly like a fresh one.
 */
class HuoDHttpDownloadCallback implements Downloader.Callback<String> {
    final GetHuoDHttpProtocol protocol;
    final ProtocolCallback callback;

    HuoDHttpDownloadCallback(GetHuoDHttpProtocol protocol, ProtocolCallback callback) {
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
        if (resultCode != null && (resultCode == Downloader.ResultCode.SUCCESS
                || resultCode == Downloader.ResultCode.FROM_LOCAL)) {
            protocol.parseResponse(object, callback);
        } else {
            callback.onFailure(-1, "未知错误");
        }
    }
}
