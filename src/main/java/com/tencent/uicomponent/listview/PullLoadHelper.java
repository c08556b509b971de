package com.tencent.uicomponent.listview;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.uicomponent.R;

/**
 * A list's pull-down-to-refresh header and load-more footer. Pulling the header further than its
 * content's height and letting go refreshes; pulling up at the end of the list, or clicking the
 * footer, loads more. The listener is told once per refresh or load, until stopRefresh or
 * stopLoadMore ends it. The list adds headerContainer and footerView, and hands on its scrolls.
 */
public class PullLoadHelper {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /** The list moves this many times as far as the finger while pulling. */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /** How far, in dp, to pull up at the end of the list before letting go loads more. */
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;

    private final View list;
    /** The list's header item; it wraps headerClip, as a list measures an item of height 0 at its content's height. */
    public final LinearLayout headerContainer;
    /** Holds the header content; its height is how much of the header shows. */
    private final LinearLayout headerClip;
    /** The header's content; its height is the pull that starts a refresh. */
    public final View headerContent;
    private final TextView headerHint;
    private final TextView headerTime;
    public final View footerView;
    private final View footerContent;
    private final TextView footerHint;

    private final Scroller scroller;
    private QTListView.IXListViewListener listViewListener;
    private float lastY = -1;
    private float footerPull;

    private boolean pullRefreshEnable = true;
    boolean pullRefreshing;
    private boolean pullLoadEnable;
    private boolean pullLoading;

    /**
     * @param header the header layout, holding the views with the xlistview_header_* ids
     * @param footer the footer layout, holding the views with the xlistview_footer_* ids
     */
    public PullLoadHelper(View list, View header, View footer) {
        this.list = list;
        scroller = new Scroller(list.getContext());

        headerClip = new LinearLayout(list.getContext());
        headerClip.setGravity(Gravity.BOTTOM);
        headerClip.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerContainer = new LinearLayout(list.getContext());
        headerContainer.addView(headerClip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);

        footerView = footer;
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * @param footerClick the footer's click listener while loading more is on
     */
    public void setPullLoadEnable(boolean enable, View.OnClickListener footerClick) {
        pullLoadEnable = enable;
        if (enable) {
            pullLoading = false;
            footerContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
            footerView.setOnClickListener(footerClick);
        } else {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }
    }

    public void setXListViewListener(QTListView.IXListViewListener listener) {
        this.listViewListener = listener;
    }

    public void setRefreshTime(String time) {
        if (headerTime != null) {
            headerTime.setText(time);
        }
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            // not refreshing: the header slides out of sight
            resetHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    public void startLoadMore() {
        if (!pullLoadEnable || pullLoading) {
            return;
        }
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void setHeaderState(int state) {
        if (headerHint == null) {
            return;
        }
        if (state == STATE_READY) {
            headerHint.setText(R.string.xlistview_header_hint_ready);
        } else if (state == STATE_LOADING) {
            headerHint.setText(R.string.xlistview_header_hint_loading);
        } else {
            headerHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private void setFooterState(int state) {
        if (footerHint == null) {
            return;
        }
        if (state == STATE_READY) {
            footerHint.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            footerHint.setText(R.string.xlistview_footer_hint_loading);
        } else {
            footerHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    private int getHeaderVisibleHeight() {
        return headerClip.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        headerClip.getLayoutParams().height = Math.max(0, height);
        headerClip.requestLayout();
    }

    /**
     * Pulls the header by the finger's move when refreshing by pull is on and the header shows or
     * the move is down; returns whether it did.
     *
     * @param refreshHeight the header content's height
     */
    public boolean pullHeader(float deltaY, int refreshHeight) {
        if (!pullRefreshEnable || (getHeaderVisibleHeight() <= 0 && deltaY <= 0)) {
            return false;
        }
        setHeaderVisibleHeight((int) (deltaY / OFFSET_RATIO) + getHeaderVisibleHeight());
        if (!pullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > refreshHeight ? STATE_READY : STATE_NORMAL);
        }
        return true;
    }

    /**
     * Letting go of the header: refreshes if it was pulled further than refreshHeight, then slides
     * it back.
     */
    public void releaseHeader(int refreshHeight) {
        if (pullRefreshEnable && !pullRefreshing && getHeaderVisibleHeight() > refreshHeight) {
            pullRefreshing = true;
            setHeaderState(STATE_LOADING);
            if (listViewListener != null) {
                listViewListener.onRefresh();
            }
        }
        resetHeaderHeight(refreshHeight);
    }

    /**
     * Slides the header back: to refreshHeight while refreshing, else out of sight.
     */
    private void resetHeaderHeight(int refreshHeight) {
        int height = getHeaderVisibleHeight();
        if (height == 0 || (pullRefreshing && height <= refreshHeight)) {
            return;
        }
        int finalHeight = pullRefreshing ? refreshHeight : 0;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        list.invalidate();
    }

    /**
     * Called from the list's computeScroll.
     */
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setHeaderVisibleHeight(scroller.getCurrY());
            list.postInvalidate();
        }
    }

    /**
     * A touch on a ListView: pulls the header at the top of the list and the footer at its end.
     */
    void onTouchEvent(MotionEvent ev, ListView listView, int refreshHeight) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                footerPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (listView.getFirstVisiblePosition() == 0 && pullHeader(deltaY, refreshHeight)) {
                    listView.setSelection(0);
                } else if (pullLoadEnable && !pullLoading && listView.getLastVisiblePosition() == listView.getCount() - 1
                        && (footerPull > 0 || deltaY < 0)) {
                    footerPull = Math.max(0, footerPull - deltaY / OFFSET_RATIO);
                    setFooterState(footerPull > pullLoadMoreDelta() ? STATE_READY : STATE_NORMAL);
                }
                break;
            default:
                lastY = -1;
                if (listView.getFirstVisiblePosition() == 0) {
                    releaseHeader(refreshHeight);
                }
                if (footerPull > pullLoadMoreDelta()) {
                    startLoadMore();
                } else if (pullLoadEnable && !pullLoading) {
                    setFooterState(STATE_NORMAL);
                }
                footerPull = 0;
                break;
        }
    }

    private float pullLoadMoreDelta() {
        return PULL_LOAD_MORE_DELTA_DP * list.getResources().getDisplayMetrics().density;
    }
}
