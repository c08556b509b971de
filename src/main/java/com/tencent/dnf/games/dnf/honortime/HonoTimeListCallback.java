/*
 * Handles the honor-time list response for HonoPicAndVideoActivity: each outcome ends the
 * pull-to-refresh spinner, a non-empty page becomes remote picture items appended to the adapter,
 * and an empty or final page disables further pulls. lastId advances by the page size so the next
 * request continues after this page. Timeouts and failures are only logged under the
 * "SendPicAndVideoActivity" tag.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.common.log.TLog;
import com.tencent.dnf.games.dnf.battle.protocol.GetDNFHonorTimeListProtocol;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.protocol.tgp_dnf_proxy.HonorTimeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

class HonoTimeListCallback implements ProtocolCallback<GetDNFHonorTimeListProtocol.Result> {
    final HonoPicAndVideoActivity activity;

    HonoTimeListCallback(HonoPicAndVideoActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onSuccess(GetDNFHonorTimeListProtocol.Result result) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        // Null or empty list: refreshing is disabled through a task posted to the view's queue,
        // and existing items are kept untouched.
        if (result.honorTimes == null || result.honorTimes.size() <= 0) {
            activity.listView.post(new DisableRefreshEmptyTask(this));
            return;
        }
        ArrayList arraylist = new ArrayList();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Iterator iterator = result.honorTimes.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            HonorTimeItem honortimeitem = (HonorTimeItem)iterator.next();
            if (honortimeitem != null) {
                HonoPicAndVideo honopicandvideo = new HonoPicAndVideo();
                honopicandvideo.isPic = true;
                honopicandvideo.isSend = false;
                honopicandvideo.isLocaPic = false;
                if (honortimeitem.snap_time != null) {
                    // snap_time is in seconds, while SimpleDateFormat takes milliseconds, so it is
                    // multiplied by 1000 (e.g. 1500000000 becomes 1500000000000) and formatted in
                    // the device's default time zone.
                    honopicandvideo.capTime = simpledateformat.format(Long.valueOf(1000L * (long)honortimeitem.snap_time.intValue()));
                }
                if (honortimeitem.url != null) {
                    // One base url yields two sizes: suffix /800 for the full view stored as
                    // jumpUrl and /160 for the thumbnail.
                    honopicandvideo.jumpUrl = (new StringBuilder()).append(honortimeitem.url).append("/800").toString();
                    honopicandvideo.thumbnailUrl = (new StringBuilder()).append(honortimeitem.url).append("/160").toString();
                }
                arraylist.add(honopicandvideo);
            }
        } while (true);
        activity.appendItems(arraylist);
        activity.adapter.notifyDataSetChanged();
        // Uses the raw list size, including null entries skipped above, so the offset follows the
        // server's item count rather than the appended count.
        activity.lastId = activity.lastId + (long)result.honorTimes.size();
        // Only an explicit isFinish of 1 ends paging; a null isFinish leaves pull-to-refresh
        // active.
        if (result.isFinish != null && result.isFinish.intValue() == 1) {
            activity.listView.post(new DisableRefreshTask(this));
        }
    }

    @Override
    public void onTimeout() {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        TLog.e("SendPicAndVideoActivity", "mGetHonorTimeProtocol.onTimeout");
    }

    @Override
    public void onFailure(int i, String s) {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
        TLog.e("SendPicAndVideoActivity", (new StringBuilder()).append("mGetHonorTimeProtocol.onFail:errorCode=").append(i).append(" errMsg=").append(s).toString());
    }
}
