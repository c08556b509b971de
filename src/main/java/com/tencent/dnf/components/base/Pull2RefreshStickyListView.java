package com.tencent.dnf.components.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.dnf.components.pulltorefresh.internal.PullToRefreshHelper;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Pull-to-refresh around a StickyListHeadersListView, with the app's loading layouts.
 */
public class Pull2RefreshStickyListView extends PullToRefreshBase<StickyListHeadersListView> {

    public Pull2RefreshStickyListView(Context context) {
        super(context);
    }

    public Pull2RefreshStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs) {
        return new StickyListHeadersListView(context, attrs);
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return PullToRefreshHelper.createLoadingLayout(context, mode, attrs);
    }

    /**
     * Ready when the list cannot scroll further up, that is when its top is fully shown.
     */
    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
