/*
 * Mirrors the selection-count logic for LocalPicActivity: each SelectEvent moves the static
 * mSelectNum by one and refreshes the send button, unless it would select past MAX_SELECT_NUM.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.util.TToast;

import java.text.MessageFormat;

class LocalPicSelectSubscriber implements Subscriber<LocalPicActivity.SelectEvent> {
    final LocalPicActivity activity;

    LocalPicSelectSubscriber(LocalPicActivity localpicactivity) {
        activity = localpicactivity;
    }

    @Override
    public void onEvent(LocalPicActivity.SelectEvent selectevent) {
        // Reached when count >= cap and the event selects; e.g. cap 3 with 3 selected shows the
        // 3-based toast and keeps the count at 3.
        if (LocalPicActivity.mSelectNum > LocalPicActivity.MAX_SELECT_NUM - 1 && selectevent.selected) {
            if (LocalPicActivity.MAX_SELECT_NUM == 9) {
                TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(9).append("\u5F20\u56FE\u7247").toString(), false);
                return;
            }
            if (LocalPicActivity.MAX_SELECT_NUM == 3) {
                TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(3).append("\u4E2A\u89C6\u9891").toString(), false);
                return;
            }
        } else {
            // Deselect events always decrement; LocalPicClearClickListener resets the count to
            // zero directly instead of sending events.
            if (selectevent.selected) {
                LocalPicActivity.mSelectNum++;
            } else {
                LocalPicActivity.mSelectNum--;
            }
            activity.updateSendButton(LocalPicActivity.mSelectNum > 0);
            // Label is send_hono_pic_btn formatted with "count/cap", e.g. "0/9" after the last
            // deselection.
            activity.sendButton.setText(MessageFormat.format(activity.activity.getString(R.string.send_hono_pic_btn), new Object[] {
                (new StringBuilder()).append(LocalPicActivity.mSelectNum).append("/").append(LocalPicActivity.MAX_SELECT_NUM).toString()
            }));
        }
    }
}
