package com.tencent.dnf.games.common.waterfalls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.dnf.R;

/**
 * Waterfall list with pull-down-to-refresh and load-more. Pulling the header further than its
 * content's height and letting go refreshes; letting go at the end of the list, or clicking the
 * footer, loads more. The listener is told once per refresh or load, until stopRefresh or
 * stopLoadMore ends it.
 */
public class XListView extends PLA_AbsListView {
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** The list moves this many times as far as the finger while pulling. */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int SCROLL_DURATION = 400;

	/** The header's content; its height is the pull that starts a refresh. */
	View contentView;
	int contentViewHeight;
	/** Holds the header content; its height is how much of the header shows. */
	private LinearLayout headerContainer;
	private TextView headerHint;
	private View footerView;
	private View footerContent;
	private TextView footerHint;

	private Scroller scroller;
	private IXListViewListener listViewListener;
	private float lastY = -1;
	private boolean pulling;
	private boolean pullRefreshEnable = true;
	private boolean pullRefreshing;
	private boolean pullLoadEnable;
	private boolean pullLoading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		LayoutInflater inflater = LayoutInflater.from(context);

		headerContainer = new LinearLayout(context);
		headerContainer.setGravity(Gravity.BOTTOM);
		headerContainer.addView(inflater.inflate(R.layout.xlistview_header, null), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		contentView = headerContainer.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		addHeaderView(headerContainer);
		getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightLayoutListener(this));

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		addFooterView(footerView);
		setPullLoadEnable(false);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		contentView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			footerView.setOnClickListener(new LoadMoreClickListener(this));
		} else {
			footerContent.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listViewListener = listener;
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerHint.setText(R.string.xlistview_header_hint_normal);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	void startLoadMore() {
		if (!pullLoadEnable || pullLoading) {
			return;
		}
		pullLoading = true;
		footerHint.setText(R.string.xlistview_footer_hint_loading);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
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
			headerHint.setText(getHeaderVisibleHeight() > contentViewHeight
					? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
	}

	/**
	 * Slides the header back: to its content's height while refreshing, else out of sight.
	 */
	private void resetHeaderHeight() {
		int height = getHeaderVisibleHeight();
		if (height == 0 || (pullRefreshing && height <= contentViewHeight)) {
			return;
		}
		int finalHeight = pullRefreshing ? contentViewHeight : 0;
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
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				if (pullRefreshEnable && getScrollY() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
					pulling = true;
					updateHeaderHeight(deltaY / OFFSET_RATIO);
					return true;
				}
				break;
			default:
				lastY = -1;
				if (pulling) {
					pulling = false;
					if (!pullRefreshing && getHeaderVisibleHeight() > contentViewHeight) {
						pullRefreshing = true;
						headerHint.setText(R.string.xlistview_header_hint_loading);
						if (listViewListener != null) {
							listViewListener.onRefresh();
						}
					}
					resetHeaderHeight();
					// the gesture was a pull, not a tap or a scroll of the list
					ev.setAction(MotionEvent.ACTION_CANCEL);
				} else if (ev.getAction() == MotionEvent.ACTION_UP && getMaxScrollY() > 0 && getScrollY() >= getMaxScrollY()) {
					startLoadMore();
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
