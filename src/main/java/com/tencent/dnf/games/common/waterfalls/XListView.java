/*
 * Adds pull-to-refresh and load-more to the waterfall by handing its header, footer and touch
 * moves to PullLoadHelper. onTouchEvent watches raw y movement: at the top of the list a downward
 * pull is given to pullHeader, and releaseHeader ends it. A release at the very bottom calls
 * startLoadMore. computeScroll lets the helper animate before the list scrolls itself.
 */
package com.tencent.dnf.games.common.waterfalls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.dnf.R;
import com.tencent.uicomponent.listview.PullLoadHelper;
import com.tencent.uicomponent.listview.QTListView;

/**
 * Waterfall list with pull-down-to-refresh and load-more (PullLoadHelper); letting go at the end
 * of the list, or clicking the footer, loads more.
 */
public class XListView extends PLA_AbsListView {
	/** The header's content; its height is the pull that starts a refresh. */
	View contentView;
	/**
	 * The pull distance that starts a refresh, passed to pullHeader and releaseHeader.
	 */
	int contentViewHeight;
	private PullLoadHelper pull;
	/**
	 * -1 means no gesture is being tracked, and the next event takes its y as the starting point.
	 */
	private float lastY = -1;
	private boolean pulling;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		pull = new PullLoadHelper(this, inflater.inflate(R.layout.xlistview_header, null), inflater.inflate(R.layout.xlistview_footer, null));
		contentView = pull.headerContent;
		// The header container is added before any other header, so it is always the first child.
		addHeaderView(pull.headerContainer);
		getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightLayoutListener(this));
		addFooterView(pull.footerView);
		setPullLoadEnable(false);
	}

	public void setPullRefreshEnable(boolean enable) {
		pull.setPullRefreshEnable(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		pull.setPullLoadEnable(enable, new LoadMoreClickListener(this));
	}

	public void setXListViewListener(IXListViewListener listener) {
		pull.setXListViewListener(listener);
	}

	public void stopRefresh() {
		pull.stopRefresh();
	}

	public void stopLoadMore() {
		pull.stopLoadMore();
	}

	void startLoadMore() {
		pull.startLoadMore();
	}

	@Override
	public void computeScroll() {
		pull.computeScroll();
		super.computeScroll();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Raw y is used so that deltas are measured against the screen and not against content
		// that is itself scrolling.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// A pull is only offered to the helper while the list is at its top. When the
				// helper takes the move, the list does not scroll with it.
				if (getScrollY() == 0 && pull.pullHeader(deltaY, contentViewHeight)) {
					pulling = true;
					return true;
				}
				break;
			default:
				// Covers ACTION_UP, ACTION_CANCEL and any other action, and ends tracking.
				lastY = -1;
				if (pulling) {
					pulling = false;
					pull.releaseHeader(contentViewHeight);
					// the gesture was a pull, not a tap or a scroll of the list
					ev.setAction(MotionEvent.ACTION_CANCEL);
				} else if (ev.getAction() == MotionEvent.ACTION_UP && getMaxScrollY() > 0 && getScrollY() >= getMaxScrollY()) {
					startLoadMore();
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener extends QTListView.IXListViewListener {
	}
}
