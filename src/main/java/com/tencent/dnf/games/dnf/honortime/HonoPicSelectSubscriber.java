/*
 * Keeps HonoPicAndVideoActivity's static selection count in step with SelectEvents and redraws the
 * send button. A selection at the cap is refused with a toast; otherwise the count moves by one.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.common.notification.Subscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.util.TToast;

import java.text.MessageFormat;

class HonoPicSelectSubscriber implements Subscriber<HonoPicAndVideoActivity.SelectEvent> {
    final HonoPicAndVideoActivity activity;

    HonoPicSelectSubscriber(HonoPicAndVideoActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onEvent(HonoPicAndVideoActivity.SelectEvent selectevent) {
        // mSelectNum > MAX_SELECT_NUM - 1 means the cap is reached; with a cap of 9 and 9
        // selected, a new selection stops here.
        if (HonoPicAndVideoActivity.mSelectNum > HonoPicAndVideoActivity.MAX_SELECT_NUM - 1 && selectevent.selected) {
            // Toast wording is chosen by the cap, 9 or 3; other caps show nothing, and the count
            // is never changed in this branch.
            if (HonoPicAndVideoActivity.MAX_SELECT_NUM == 9) {
                TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(9).append("\u5F20\u56FE\u7247").toString(), false);
                return;
            }
            if (HonoPicAndVideoActivity.MAX_SELECT_NUM == 3) {
                TToast.show(activity.activity, (new StringBuilder()).append("\u6700\u591A\u53EF\u4EE5\u5206\u4EAB").append(3).append("\u4E2A\u89C6\u9891").toString(), false);
                return;
            }
        } else {
            if (selectevent.selected) {
                HonoPicAndVideoActivity.mSelectNum++;
            } else {
                HonoPicAndVideoActivity.mSelectNum--;
            }
            activity.updateSendButton(HonoPicAndVideoActivity.mSelectNum > 0);
            // Label fills send_hono_pic_btn with "count/cap", e.g. "2/9"; updateSendButton gets
            // true only while the count is above zero.
            activity.sendButton.setText(MessageFormat.format(activity.activity.getString(R.string.send_hono_pic_btn), new Object[] {
                (new StringBuilder()).append(HonoPicAndVideoActivity.mSelectNum).append("/").append(HonoPicAndVideoActivity.MAX_SELECT_NUM).toString()
            }));
        }
    }
}
