package com.tencent.dnf.im.personalmessagebox;

import android.view.View;

/**
 * The reply button carries its row's position as its tag.
 */
class AdapterClickListener implements View.OnClickListener {
    final PersonalMsgAdapter adapter;

    AdapterClickListener(PersonalMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick((Integer) v.getTag());
        }
    }
}
