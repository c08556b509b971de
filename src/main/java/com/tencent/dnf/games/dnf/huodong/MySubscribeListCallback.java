/*
 * Merges one subscription-list reply into the activity. For page 0 it shows or hides the manage
 * button, depending on whether any items came back. Any non-empty batch moves the paging cursor,
 * updates subscribeList and refreshes the adapter. Failure and timeout only log and show a toast,
 * so the list and the cursor stay unchanged.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.huodong.protocol.GetMySubscribeListProcotol;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.util.TToast;

/** 请求我的订阅列表回调。 */
class MySubscribeListCallback implements ProtocolCallback<GetMySubscribeListProcotol.Result> {
    final DNFMySubscribeActivity activity;

    /**
     * Page number the request was made for; 0 marks the first page.
     */
    final int page;

    MySubscribeListCallback(final DNFMySubscribeActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(final GetMySubscribeListProcotol.Result result) {
        // Only the first page decides the manage button, so an empty later page does not hide it
        // while earlier items are still listed.
        if (page == 0) {
            if (result.items == null || result.items.isEmpty()) {
                activity.manageButton.setVisibility(View.INVISIBLE);
            } else {
                activity.manageButton.setVisibility(View.VISIBLE);
            }
        }

        if (result.items != null && result.items.size() > 0) {
            // The server's last timestamp becomes the cursor for the next request. It moves only
            // when items arrived, so an empty reply leaves it where it was.
            activity.pageIndex = result.lastTimestamp;
            // The first page replaces the list; later pages are appended to it.
            if (page == 0 || activity.subscribeList == null) {
                activity.subscribeList = result.items;
            } else {
                activity.subscribeList.addAll(result.items);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(final int errCode, final String errMsg) {
        TLog.e("devuser|DNFMySubscribeActivity", "get my subcribe fail,code=" + errCode + " errmsg="
                + errMsg);
        TToast.show(activity.activity, "获取我的订阅错误", false);
    }

    @Override
    public void onTimeout() {
        TLog.e("devuser|DNFMySubscribeActivity", "get my subcribe timeout");
        TToast.show(activity.activity, "获取我的订阅超时", false);
    }
}
