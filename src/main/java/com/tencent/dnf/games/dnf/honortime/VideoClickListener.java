/*
 * Opens the photo viewer at the right item of a clicked row, in the same way as PicClickListener.
 * Rows are flattened left then right, absent right items are skipped, and the clicked item is
 * found by identity. For example, rows (A,B), (C,none), (D,E) give A,B,C,D,E, so clicking E opens
 * at index 4.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import java.util.ArrayList;

class VideoClickListener implements View.OnClickListener {
    final HonoPicAdapter adapter;
    final int position;

    VideoClickListener(HonoPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HonoPicAndVideoItemData item = adapter.items2.get(position);
        HonoPicAndVideo picAndVideo = item.right;
        int pos = 0;
        ArrayList<HonoPicAndVideo> videos = new ArrayList<HonoPicAndVideo>();
        for (HonoPicAndVideoItemData honoItemData : adapter.items2) {
            videos.add(honoItemData.left);
            if (honoItemData.right != null) {
                videos.add(honoItemData.right);
                if (picAndVideo == honoItemData.right) {
                    pos = videos.size() - 1;
                }
            }
        }
        ShowPhotoActivity.launch(adapter.activity, videos, pos, adapter.getPreviewLabel(), adapter.source);
    }
}
