package com.tencent.dnf.im.personalmessagebox;

import android.view.View;
import android.widget.AdapterView;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalMsgBoxActivity activity;

    MsgItemClickListener(PersonalMsgBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showOptionsDialog(position);
    }
}
