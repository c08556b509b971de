/*
 * Applies a returned page of video results to the feeds fragment: depending on totalPage the data
 * either replaces or extends the adapter's list, and the list's pull mode is then set to allow or
 * stop loading more.
 */
package com.tencent.dnf.games.common.video;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoDataCallback implements VideoManager.VideoManagerDataCallback {
    final VideoFeedsFragment fragment;

    VideoDataCallback(VideoFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void onDataReturned(VideoManager.VideoManagerDataReturnBean data) {
        VideoFeedsFragment.LOG.debug(fragment.label + ":onDataReturn");
        if (data.success && data.list != null) {
            // A totalPage of 1 replaces the adapter data; any other value appends, e.g. 2 adds the
            // new items after those already shown.
            if (data.totalPage == 1) {
                fragment.adapter.setData(data.list);
            } else {
                fragment.adapter.appendData(data.list);
            }
            // Loading more stays enabled only when more is reported and this batch is non-empty,
            // so an empty batch disables pulling up even if hasMore is true.
            if (data.hasMore && data.list.size() > 0) {
                fragment.refreshList(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                fragment.refreshList(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            // A failed request or a null list leaves the adapter data as it was and only disables
            // pulling.
            fragment.refreshList(PullToRefreshBase.Mode.DISABLED);
        }
    }
}
