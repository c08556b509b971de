package com.tencent.dnf.web.opensdk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.common.util.NetWorkHelper;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.components.dialog.DialogHelper;
import com.tencent.video.player.PlayerManager;
import com.tencent.video.player.VideoPlayer;

public class VideoDispatch implements UriDispatch {

    private Activity activity;
    public VideoDispatch(Activity activity) {
         this.activity = activity;
    }

    @Override
    public String getScheme() {
        return "qtvideo";
    }


    @Override
    public boolean handleUri(WebView webView, Uri uri) {
        // The scheme is compared case-sensitively, unlike the case-insensitive match in
        // IntentDispatch.
        if (uri.getScheme().equals(getScheme())) {
            final String host = uri.getHost();
            if (host.equals("play_video")) {// "qtvideo://play_video?video_vid=xxx" or "qtvideo://play_video?video_url=xxx"
                String videoVID = uri.getQueryParameter("video_vid");
                String videoUrl = uri.getQueryParameter("video_url");
                // The non-Wi-Fi check must come first, since isNetworkAvailable is also true on
                // mobile data.
                if (NetWorkHelper.isNetworkAvailable(activity) && !NetWorkHelper.isWifi(activity)) {
                    DialogHelper.showConfirmDialogWithTexts(activity, "你在移动网络下看视频，会消耗大量流量", "取消", "确定", new VideoPlayConfirmListener(this, videoVID, videoUrl));
                } else if (NetWorkHelper.isNetworkAvailable(activity)) {
                    playVideo(videoVID, videoUrl);
                } else {
                    DialogHelper.showConfirmDialogWithTexts(activity, "无网络连接，请打开网络设置", null, "确定", null);
                }
            }
            // Any qtvideo URI is claimed, even with another host, so no later handler sees it.
            return true;
        }
        return false;
    }

    void playVideo(String videoVID, String videoUrl) {
        // A vid takes priority; the url is used only when the vid is empty, and with neither
        // present nothing plays.
        if (!TextUtils.isEmpty(videoVID)) {
            VideoPlayer.getInstance().playVid(activity, "", videoVID, PlayerManager.VideoType.VIDEO_TYPE_VOD, TApplication.getSession(activity).getSessionId());
        } else if (!TextUtils.isEmpty(videoUrl)) {
            VideoPlayer.getInstance().playUrl(activity, "", videoUrl);
        }
    }
}
