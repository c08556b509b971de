package com.tencent.uicomponent.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.uicomponent.R;

/**
 * ListView with pull-down-to-refresh and pull-up-to-load-more. Pulling the header further than
 * its own height and letting go refreshes; pulling up at the end of the list, or clicking the
 * footer, loads more. The listener is told once per refresh or load, until stopRefresh or
 * stopLoadMore ends it.
 */
public class QTListView extends ListView {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    /** The list moves this many times as far as the finger while pulling. */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /** How far, in dp, to pull up at the end of the list before letting go loads more. */
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;

    /** The header's content; its height is the pull that starts a refresh. */
    View headerView;
    int headerViewHeight;
    /** Holds the header content; its height is how much of the header shows. */
    private LinearLayout headerContainer;
    private TextView headerHint;
    private TextView headerTime;
    private View footerView;
    private View footerContent;
    private TextView footerHint;
    private boolean footerAdded;

    private Scroller scroller;
    private ListHandler handler;
    private IXListViewListener listViewListener;
    private float lastY = -1;
    private float footerPull;

    private boolean pullRefreshEnable = true;
    private boolean pullRefreshing;
    private boolean pullLoadEnable;
    private boolean pullLoading;

    public QTListView(Context context) {
        super(context);
        init(context);
    }

    public QTListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        handler = new ListHandler(this);

        headerContainer = new LinearLayout(context);
        headerContainer.setGravity(Gravity.BOTTOM);
        headerContainer.addView(createHeaderView(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        headerView = headerContainer.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
        addHeaderView(headerContainer);
        getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(this));

        footerView = createFooterView(context);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        setPullLoadEnable(false);
    }

    /**
     * The header layout; it holds the views with the xlistview_header_* ids.
     */
    protected View createHeaderView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
    }

    /**
     * The footer layout; it holds the views with the xlistview_footer_* ids.
     */
    protected View createFooterView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // added once, here, so the load-more footer stays below every other footer
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        headerView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            pullLoading = false;
            footerContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
            footerView.setOnClickListener(new ListClickListener(this));
        } else {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listViewListener = listener;
    }

    public void setRefreshTime(String time) {
        if (headerTime != null) {
            headerTime.setText(time);
        }
    }

    /**
     * Ends a refresh. It may be called from any thread: the header goes back on this view's
     * handler.
     */
    public void stopRefresh() {
        if (pullRefreshing) {
            handler.sendEmptyMessage(0);
        }
    }

    final void onHandlerMessage() {
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    /**
     * A click on the footer loads more.
     */
    final void handleViewClick() {
        startLoadMore();
    }

    void startLoadMore() {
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
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        headerContainer.getLayoutParams().height = Math.max(0, height);
        headerContainer.requestLayout();
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!pullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > headerViewHeight ? STATE_READY : STATE_NORMAL);
        }
        setSelection(0);
    }

    /**
     * Slides the header back: to its full height while refreshing, else out of sight.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0 || (pullRefreshing && height <= headerViewHeight)) {
            return;
        }
        int finalHeight = pullRefreshing ? headerViewHeight : 0;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setHeaderVisibleHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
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
                if (pullRefreshEnable && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (pullLoadEnable && !pullLoading && getLastVisiblePosition() == getCount() - 1
                        && (footerPull > 0 || deltaY < 0)) {
                    footerPull = Math.max(0, footerPull - deltaY / OFFSET_RATIO);
                    setFooterState(footerPull > pullLoadMoreDelta() ? STATE_READY : STATE_NORMAL);
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnable && !pullRefreshing && getHeaderVisibleHeight() > headerViewHeight) {
                        pullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (footerPull > pullLoadMoreDelta()) {
                    startLoadMore();
                } else if (pullLoadEnable && !pullLoading) {
                    setFooterState(STATE_NORMAL);
                }
                footerPull = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private float pullLoadMoreDelta() {
        return PULL_LOAD_MORE_DELTA_DP * getResources().getDisplayMetrics().density;
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
