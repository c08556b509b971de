/*
 * Opens the photo viewer at the left item of a clicked row. Rows are flattened into one list in
 * left-then-right order, and the clicked item is found by identity. For example, rows (A,B),
 * (C,none), (D,E) give A,B,C,D,E, and clicking C opens at index 2. The adapter's source is passed
 * as the session id.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener {
    final HonoPicAdapter adapter;
    final int position;

    PicClickListener(HonoPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HonoPicAndVideoItemData item = adapter.items2.get(position);
        HonoPicAndVideo picAndVideo = item.left;
        int pos = 0;
        ArrayList<HonoPicAndVideo> videos = new ArrayList<HonoPicAndVideo>();
        for (HonoPicAndVideoItemData honoItemData : adapter.items2) {
            videos.add(honoItemData.left);
            if (picAndVideo == honoItemData.left) {
                pos = videos.size() - 1;
            }
            if (honoItemData.right != null) {
                videos.add(honoItemData.right);
            }
        }
        ShowPhotoActivity.launch(adapter.activity, videos, pos, adapter.getPreviewLabel(), adapter.source);
    }
}
