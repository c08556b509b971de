/*
 * Runs the unsubscribe action on click. It leaves edit mode, drops the selected items from the
 * local list and sends the unsubscribe request. It then refreshes both buttons and the list.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

/** 取消订阅按钮点击监听器。 */
class MySubscribeRefreshListener implements View.OnClickListener {
    final DNFMySubscribeActivity activity;

    MySubscribeRefreshListener(final DNFMySubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editMode = false;
        activity.removeSelectedFromList();
        activity.unsubscribeSelected();
        activity.updateManageButton();
        activity.updateUnsubscribeButton();
        activity.adapter.notifyDataSetChanged();
    }
}
