package com.tencent.uicomponent.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.uicomponent.R;

/**
 * ListView with pull-down-to-refresh and pull-up-to-load-more (PullLoadHelper).
 */
public class QTListView extends ListView {
    /** The header's content; its height is the pull that starts a refresh. */
    View headerView;
    int headerViewHeight;
    private PullLoadHelper pull;
    private boolean footerAdded;

    private ListHandler handler;

    public QTListView(Context context) {
        super(context);
        init(context);
    }

    public QTListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        handler = new ListHandler(this);

        pull = new PullLoadHelper(this, createHeaderView(context), createFooterView(context));
        headerView = pull.headerContent;
        addHeaderView(pull.headerContainer);
        getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(this));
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
            addFooterView(pull.footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pull.setPullRefreshEnable(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pull.setPullLoadEnable(enable, new ListClickListener(this));
    }

    public void setXListViewListener(IXListViewListener listener) {
        pull.setXListViewListener(listener);
    }

    public void setRefreshTime(String time) {
        pull.setRefreshTime(time);
    }

    /**
     * Ends a refresh. It may be called from any thread: the header goes back on this view's
     * handler.
     */
    public void stopRefresh() {
        if (pull.pullRefreshing) {
            handler.sendEmptyMessage(0);
        }
    }

    final void onHandlerMessage() {
        pull.stopRefresh();
    }

    public void stopLoadMore() {
        pull.stopLoadMore();
    }

    /**
     * A click on the footer loads more.
     */
    final void handleViewClick() {
        pull.startLoadMore();
    }

    @Override
    public void computeScroll() {
        pull.computeScroll();
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull.onTouchEvent(ev, this, headerViewHeight);
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
