package com.tencent.dnf.im.personalmessagebox;

import android.view.View;
import android.widget.AdapterView;

class MsgItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PersonalMsgBoxActivity activity;

    MsgItemLongClickListener(PersonalMsgBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showOptionsDialog(position);
        return true;
    }
}
