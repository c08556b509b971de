/*
 * Handles a tap on one subscription row. In edit mode it toggles that item's selection in the
 * owning activity, then refreshes the list and the unsubscribe button. Otherwise it opens the
 * detail page of the subscribeList entry at the stored position.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import com.tencent.dnf.web.InfoDetailActivity;

/** 活动条目点击监听器。 */
class MySubscribeItemClickListener implements View.OnClickListener {
    final DNFMySubscribeActivity.MySubscribeAdapter adapter;

    /**
     * Selection is keyed by this id, not by position.
     */
    final long itemId;

    /**
     * Index into the activity's subscribeList, read only outside edit mode.
     */
    final int position;

    MySubscribeItemClickListener(DNFMySubscribeActivity.MySubscribeAdapter adapter, long itemId,
                                 int position) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.editMode) {
            if (adapter.activity.isSelected(itemId)) {
                adapter.activity.deselectItem(itemId);
            } else {
                adapter.activity.selectItem(itemId);
            }
            adapter.notifyDataSetChanged();
            adapter.activity.updateUnsubscribeButton();
        } else {
            InfoDetailActivity.launch(adapter.activity.activity,
                    adapter.activity.subscribeList.get(position).linkUrl,
                    adapter.activity.subscribeList.get(position).huodongName, "活动",
                    adapter.activity.subscribeList.get(position).commentId);
        }
    }
}
