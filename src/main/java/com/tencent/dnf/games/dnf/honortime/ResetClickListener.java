/*
 * Clears every pick on the honor screen. Both items of each row lose isSelect, the list redraws,
 * the static count drops to 0, and the send button returns to its empty state.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import com.tencent.dnf.R;

import java.text.MessageFormat;

class ResetClickListener implements View.OnClickListener {
    final HonoPicAndVideoActivity activity;

    ResetClickListener(HonoPicAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (HonoPicAndVideoItemData item : activity.itemDataList) {
            if (item.left != null) {
                item.left.isSelect = false;
            }
            if (item.right != null) {
                item.right.isSelect = false;
            }
        }
        activity.adapter.notifyDataSetChanged();
        HonoPicAndVideoActivity.mSelectNum = 0;
        activity.updateSendButton(HonoPicAndVideoActivity.mSelectNum > 0);
        // The label is set again after updateSendButton so that it reads the zero count against
        // the cap, for example "0/9".
        activity.sendButton.setText(MessageFormat.format(activity.activity.getString(R.string.send_hono_pic_btn), HonoPicAndVideoActivity.mSelectNum
                + "/" + HonoPicAndVideoActivity.MAX_SELECT_NUM));
    }
}
