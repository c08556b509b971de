package com.tencent.dnf.im.personalmessagebox;

import android.view.View;
import android.widget.AdapterView;

/**
 * Both options of the dialog ("回复评论" and "查看原文") lead to the commented page, where the
 * reply is written; position is the list's, header views included.
 */
class MsgActionClickListener implements AdapterView.OnItemClickListener {
    final PersonalMsgBoxActivity activity;
    final String[] options;
    final int msgType;
    final int position;

    MsgActionClickListener(PersonalMsgBoxActivity activity, String[] options, int msgType, int position) {
        this.activity = activity;
        this.options = options;
        this.msgType = msgType;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        CommentJumpListener.jumpToTopic(activity, activity.adapter.getBody(position - activity.listView.getHeaderViewsCount()));
    }
}
