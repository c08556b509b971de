/*
 * Applies one page of image-news results to DNFImageNewsFragment on the thread it is posted to. On
 * the first run it hides the page-level loading view. A refresh ends the pull-to-refresh state and
 * turns a missing or fully empty result into the empty state. Otherwise the entries either replace
 * or extend the list, depending on the fragment's needReset flag.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.components.base.TemplateRunnable;
import com.tencent.dnf.games.dnf.info.image.ImageNewsResult;

class ImageNewsResultTask extends TemplateRunnable<ImageNewsResult> {
    final DNFImageNewsFragment.NewsLoadListener holder;
    final boolean shouldRefresh;

    ImageNewsResultTask(DNFImageNewsFragment.NewsLoadListener holder, ImageNewsResult result, boolean shouldRefresh) {
        super(result);
        this.holder = holder;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    protected void onRun(ImageNewsResult result) {
        // firstLoad is cleared here, so the loading view is hidden only once for the fragment's
        // life.
        if (this.holder.fragment.firstLoad) {
            this.holder.fragment.firstLoad = false;
            PageHelper.hideLoading(this.holder.fragment.getView());
        }
        if (this.shouldRefresh) {
            this.holder.fragment.onRefreshComplete();
            // A result counts as empty only when channels and entries are both null or empty. A
            // result with channels but no entries is still applied.
            if (result == null || ((result.channels == null || result.channels.size() == 0) && (result.entries == null || result.entries.size() == 0))) {
                this.holder.fragment.onEmptyResult();
                return;
            }
        }
        // For a non-refresh run with a null result, only the first-load step above has any effect.
        if (result != null) {
            this.holder.fragment.setEmptyVisible(false);
            // needReset decides between replacing the list (and the channel header, if enabled)
            // and appending.
            if (this.holder.fragment.needReset) {
                if (this.holder.fragment.channelHeaderEnabled) {
                    this.holder.fragment.updateChannelHeader(result.channels);
                }
                this.holder.fragment.newsAdapter.setItems(result.entries);
                // Only a refresh clears needReset and records the refresh time. A non-refresh
                // result that arrives while needReset is true replaces the list, but the next one
                // replaces it again.
                if (this.shouldRefresh) {
                    this.holder.fragment.needReset = false;
                    this.holder.fragment.lastRefreshTime = System.currentTimeMillis();
                }
            } else {
                this.holder.fragment.newsAdapter.addItems(result.entries);
            }
            // hasMore turns pull-to-load-more on or off for the list on every applied result.
            this.holder.fragment.listView.setPullLoadEnable(result.hasMore);
        }
    }
}
