/*
 * Toggles one gallery item's selection on click and broadcasts it as SelectEvents to both
 * HonoPicAndVideoActivity and LocalPicActivity. The listener reads their static counters but
 * leaves changing them to the event subscribers; it only flips the item's flag and redraws it.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.view.View;

import com.tencent.common.notification.NotificationCenter;

class HonoPicItemClickListener implements android.view.View.OnClickListener {
    final HonoPicAndVideoItem item;

    HonoPicItemClickListener(HonoPicAndVideoItem honopicandvideoitem) {
        item = honopicandvideoitem;
    }

    @Override
    public void onClick(View view) {
        // Allowed when both counters are below their caps, or when the item is already selected,
        // so deselecting works even at a cap.
        if (LocalPicActivity.mSelectNum < LocalPicActivity.MAX_SELECT_NUM && HonoPicAndVideoActivity.mSelectNum < HonoPicAndVideoActivity.MAX_SELECT_NUM || ((HonoPicAndVideoItem) (item)).data.isSelect) {
            HonoPicAndVideoItem honopicandvideoitem = item;
            boolean flag;
            if (!((HonoPicAndVideoItem) (item)).data.isSelect) {
                flag = true;
            } else {
                flag = false;
            }
            honopicandvideoitem.data.isSelect = flag;
            NotificationCenter.getInstance().publish(new HonoPicAndVideoActivity.SelectEvent(((HonoPicAndVideoItem) (item)).data.isSelect));
            NotificationCenter.getInstance().publish(new LocalPicActivity.SelectEvent(((HonoPicAndVideoItem) (item)).data.isSelect));
            item.updateSelectState();
            return;
        } else {
            // Refused: the item stays unselected, and selected=true lets a subscriber whose
            // counter is at its cap show the limit toast.
            NotificationCenter.getInstance().publish(new HonoPicAndVideoActivity.SelectEvent(true));
            NotificationCenter.getInstance().publish(new LocalPicActivity.SelectEvent(true));
            return;
        }
    }
}
