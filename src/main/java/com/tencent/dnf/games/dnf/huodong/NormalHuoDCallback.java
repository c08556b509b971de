/*
 * Applies one page of normal activities to the activity. The first page replaces the adapter data,
 * and later pages go through groupByWeekDay. The page counter then advances and the list's refresh
 * and load-more state are updated. Every outcome, failure and timeout included, ends loading.
 */
package com.tencent.dnf.games.dnf.huodong;

import com.tencent.dnf.games.dnf.huodong.protocol.GetNormalHuoDProtocol;
import com.tencent.dnf.network.ProtocolCallbackWrapper;

/** 获取普通活动回调。 */
class NormalHuoDCallback extends ProtocolCallbackWrapper {
    final DNFNormalHuoDActivity activity;

    NormalHuoDCallback(DNFNormalHuoDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object o) {
        handleResult((GetNormalHuoDProtocol.Result) o);
    }

    public void handleResult(GetNormalHuoDProtocol.Result result) {
        if (activity.page == 0) {
            activity.adapter.setData(result.items);
        } else {
            activity.adapter.groupByWeekDay(result.items);
        }
        // Advanced only on success, so after a failure the next load asks for the same page again.
        activity.page++;
        activity.listView.stopRefresh();
        // Load-more stays enabled until the server reports the last page.
        if (result.isEnd){
            activity.listView.setPullLoadEnable(false);
        }else{
            activity.listView.setPullLoadEnable(true);
        }
        activity.stopLoading();
    }

    @Override
    public void handleFailure(int errCode, String errMsg) {
        activity.stopLoading();
    }

    @Override
    public void handleTimeout() {
        activity.stopLoading();
    }
}
