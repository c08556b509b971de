/*
 * Clears every LocalPicActivity selection at once: unsets each item's isSelect, redraws the grid,
 * and resets the static count and the send button.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import com.tencent.dnf.R;

import java.text.MessageFormat;
import java.util.Iterator;

class LocalPicClearClickListener implements android.view.View.OnClickListener {
    final LocalPicActivity activity;

    LocalPicClearClickListener(LocalPicActivity localpicactivity) {
        activity = localpicactivity;
    }

    @Override
    public void onClick(View view) {
        // Empty loop body; the update clause clears isSelect on each item as the iterator
        // advances.
        for (Iterator iterator = activity.videos.iterator(); iterator.hasNext(); ((HonoPicAndVideo)iterator.next()).isSelect = false) { }
        activity.adapter.notifyDataSetChanged();
        // Set directly instead of through SelectEvents, so the label reads "0/cap" and
        // updateSendButton gets false.
        LocalPicActivity.mSelectNum = 0;
        activity.updateSendButton(LocalPicActivity.mSelectNum > 0);
        activity.sendButton.setText(MessageFormat.format(activity.activity.getString(R.string.send_hono_pic_btn), new Object[] {
            (new StringBuilder()).append(LocalPicActivity.mSelectNum).append("/").append(LocalPicActivity.MAX_SELECT_NUM).toString()
        }));
    }
}
