/*
 * Confirmation callback for the mobile-data warning. OK plays the stored vid or url through
 * VideoDispatch.playVideo, and cancel does nothing.
 */
package com.tencent.dnf.web.opensdk;

import com.tencent.dnf.util.ConfirmDialog;

class VideoPlayConfirmListener implements ConfirmDialog.Listener {
    final VideoDispatch dispatch;
    final String vid;
    final String url;

    VideoPlayConfirmListener(VideoDispatch dispatch, String vid, String url) {
        this.dispatch = dispatch;
        this.vid = vid;
        this.url = url;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onOk() {
        dispatch.playVideo(vid, url);
    }
}
