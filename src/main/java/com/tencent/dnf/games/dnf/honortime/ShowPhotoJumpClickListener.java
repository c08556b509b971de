/*
 * Opens the jumpUrl of the item at a fixed position in ShowPhotoActivity's videos in
 * WebViewActivity with a fixed title; the position is captured when the listener is built, not
 * read from the pager.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import com.tencent.dnf.web.WebViewActivity;

class ShowPhotoJumpClickListener implements android.view.View.OnClickListener {
    final ShowPhotoActivity activity;
    final int position;

    ShowPhotoJumpClickListener(ShowPhotoActivity showphotoactivity, int i) {
        activity = showphotoactivity;
        position = i;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.launch(activity.activity, ((HonoPicAndVideo)activity.videos.get(position)).jumpUrl, "\u82F1\u96C4\u65F6\u523B");
    }
}
