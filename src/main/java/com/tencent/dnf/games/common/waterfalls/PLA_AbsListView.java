/*
 * Builds a scrolling waterfall in which every adapter item has a child view at all times.
 * rebuildChildren makes the children again on setAdapter, on header or footer adds and on any data
 * change. onMeasure gives headers and footers the full width and items the column width.
 * computeContentHeight and onLayout both place each item under the currently shortest column, and
 * the whole content moves with scrollTo. contentHeight, set in onLayout, bounds dragging, flinging
 * and the scroll bar. Touch handling drags and flings through an OverScroller, turns a tap into
 * performItemClick, and keeps an OnScrollListener informed through reportScroll and
 * setScrollState.
 */
package com.tencent.dnf.games.common.waterfalls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertically scrolling waterfall: header views across the full width, then the adapter's items
 * in columns, each item going below the shortest column, then footer views. Positions count the
 * headers first, as in a ListView. The column count comes from plaColumnNumber (in landscape
 * plaLandscapeColumnNumber), default 2.
 */
public class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {
	private static final int DEFAULT_COLUMN_NUMBER = 2;

	private final List<View> headerViews = new ArrayList<View>();
	private final List<View> footerViews = new ArrayList<View>();
	private final List<View> itemViews = new ArrayList<View>();
	/**
	 * Holds the view type of each entry in itemViews at the same index. rebuildChildren reads it
	 * to decide which old view may be reused.
	 */
	private final List<Integer> itemViewTypes = new ArrayList<Integer>();
	private ListAdapter adapter;
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildChildren();
		}

		@Override
		public void onInvalidated() {
			rebuildChildren();
		}
	};

	/**
	 * At least 1 after init, which keeps the division in getColumnWidth and the column arrays
	 * valid.
	 */
	private int columnNumber = DEFAULT_COLUMN_NUMBER;
	private int columnPaddingLeft;
	private int columnPaddingRight;
	/**
	 * Total height of the laid-out content including padding. It is 0 until the first onLayout, so
	 * getMaxScrollY stays 0 until then.
	 */
	private int contentHeight;

	private OverScroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	private float downY;
	private float lastY;
	/**
	 * Set once a gesture has moved past touchSlop, or when a touch stops a fling. While it is set
	 * the list, not its children, takes the touch events.
	 */
	private boolean dragging;

	private OnScrollListener onScrollListener;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public PLA_AbsListView(Context context) {
		super(context);
		init(context, null);
	}

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinterestLikeAdapterView);
			boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			int portraitColumns = a.getInteger(R.styleable.PinterestLikeAdapterView_plaColumnNumber, DEFAULT_COLUMN_NUMBER);
			// In landscape the landscape attribute is used, and it falls back to the portrait
			// count when it is absent.
			columnNumber = landscape
					? a.getInteger(R.styleable.PinterestLikeAdapterView_plaLandscapeColumnNumber, portraitColumns)
					: portraitColumns;
			columnPaddingLeft = a.getDimensionPixelSize(R.styleable.PinterestLikeAdapterView_plaColumnPaddingLeft, 0);
			columnPaddingRight = a.getDimensionPixelSize(R.styleable.PinterestLikeAdapterView_plaColumnPaddingRight, 0);
			a.recycle();
		}
		columnNumber = Math.max(1, columnNumber);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		setVerticalScrollBarEnabled(true);
		// ViewGroup sets willNotDraw by default. Clearing it lets this view's own drawing run,
		// including the scroll bar enabled above.
		setWillNotDraw(false);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		// Clearing the old adapter's views keeps rebuildChildren from offering them to the new
		// adapter as views to reuse.
		itemViews.clear();
		itemViewTypes.clear();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		rebuildChildren();
	}

	public void addHeaderView(View view) {
		headerViews.add(view);
		rebuildChildren();
	}

	public void addFooterView(View view) {
		footerViews.add(view);
		rebuildChildren();
	}

	public int getHeaderViewsCount() {
		return headerViews.size();
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}

	/**
	 * Takes the adapter's views again, handing each its old view at the same position as the view
	 * to reuse when the view type is unchanged; children are in position order.
	 */
	private void rebuildChildren() {
		List<View> oldViews = new ArrayList<View>(itemViews);
		List<Integer> oldTypes = new ArrayList<Integer>(itemViewTypes);
		itemViews.clear();
		itemViewTypes.clear();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			int type = adapter.getItemViewType(i);
			// A view is reused only for the same position with the same type. For example, with
			// old types [0, 1] and a new type 0 at position 1, getView receives null there and
			// inflates a new view.
			View convertView = i < oldViews.size() && oldTypes.get(i) == type ? oldViews.get(i) : null;
			itemViews.add(adapter.getView(i, convertView, this));
			itemViewTypes.add(type);
		}
		// Children are always ordered headers, then items, then footers. Click and scroll
		// positions are therefore child indexes with the headers counted first.
		removeAllViewsInLayout();
		for (View view : headerViews) {
			addChild(view);
		}
		for (View view : itemViews) {
			addChild(view);
		}
		for (View view : footerViews) {
			addChild(view);
		}
		// The children are added with addViewInLayout without requesting a layout each time, so
		// one layout pass is asked for here after all of them are in.
		requestLayout();
		invalidate();
	}

	private void addChild(View view) {
		LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
		}
		// Adding with preventRequestLayout true avoids one layout request per child.
		addViewInLayout(view, -1, lp, true);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	private int getColumnWidth(int width) {
		int space = width - getPaddingLeft() - getPaddingRight() - columnPaddingLeft - columnPaddingRight;
		// Integer division leaves the remainder unused. For example, width 720 with no view
		// padding, column padding 10 and 10, and 2 columns gives (720 - 20) / 2 = 350 per column.
		return Math.max(0, space / columnNumber);
	}

	private void measureChild(View child, int width) {
		LayoutParams lp = child.getLayoutParams();
		// A fixed lp.height is measured exactly. MATCH_PARENT and WRAP_CONTENT, both negative, are
		// measured unbounded, so the child takes its own content height.
		int heightSpec = lp != null && lp.height >= 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int fullWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		int columnWidth = getColumnWidth(width);
		for (View view : headerViews) {
			measureChild(view, fullWidth);
		}
		for (View view : itemViews) {
			measureChild(view, columnWidth);
		}
		for (View view : footerViews) {
			measureChild(view, fullWidth);
		}
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int content = computeContentHeight(columnWidth);
			// AT_MOST caps the content height at the limit, UNSPECIFIED uses the content height as
			// it is, and EXACTLY keeps the given size.
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, content) : content;
		}
		setMeasuredDimension(width, height);
	}

	private int computeContentHeight(int columnWidth) {
		int y = getPaddingTop();
		for (View view : headerViews) {
			y += view.getMeasuredHeight();
		}
		int[] columnBottoms = new int[columnNumber];
		for (View view : itemViews) {
			int column = shortestColumn(columnBottoms);
			// Runs the same greedy placement as onLayout. For example, heights 100, 80 and 50 in 2
			// columns put 100 in column 0 and 80 in column 1, then 50 in column 1 because 80 <
			// 100, so the columns end at 100 and 130.
			columnBottoms[column] += view.getMeasuredHeight();
		}
		// The items' block ends at the tallest column, 130 in the example above, and the footers
		// start below it.
		y += columnBottoms[tallestColumn(columnBottoms)];
		for (View view : footerViews) {
			y += view.getMeasuredHeight();
		}
		return y + getPaddingBottom();
	}

	private static int shortestColumn(int[] bottoms) {
		int shortest = 0;
		for (int i = 1; i < bottoms.length; i++) {
			// The strict comparison sends ties to the lowest index, so equal columns fill from
			// left to right.
			if (bottoms[i] < bottoms[shortest]) {
				shortest = i;
			}
		}
		return shortest;
	}

	private static int tallestColumn(int[] bottoms) {
		int tallest = 0;
		for (int i = 1; i < bottoms.length; i++) {
			if (bottoms[i] > bottoms[tallest]) {
				tallest = i;
			}
		}
		return tallest;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = getPaddingLeft();
		int y = getPaddingTop();
		for (View view : headerViews) {
			view.layout(left, y, left + view.getMeasuredWidth(), y + view.getMeasuredHeight());
			y += view.getMeasuredHeight();
		}
		// Uses the laid-out width r - l, which matches the width onMeasure used for the items'
		// measure so that items fit their columns.
		int columnWidth = getColumnWidth(r - l);
		int[] columnBottoms = new int[columnNumber];
		// All columns start just below the last header.
		for (int i = 0; i < columnNumber; i++) {
			columnBottoms[i] = y;
		}
		for (View view : itemViews) {
			int column = shortestColumn(columnBottoms);
			int childLeft = left + columnPaddingLeft + column * columnWidth;
			int top = columnBottoms[column];
			view.layout(childLeft, top, childLeft + view.getMeasuredWidth(), top + view.getMeasuredHeight());
			columnBottoms[column] += view.getMeasuredHeight();
		}
		y = columnBottoms[tallestColumn(columnBottoms)];
		for (View view : footerViews) {
			view.layout(left, y, left + view.getMeasuredWidth(), y + view.getMeasuredHeight());
			y += view.getMeasuredHeight();
		}
		contentHeight = y + getPaddingBottom();
		// When the content has shrunk, for example after a data change, the scroll position is
		// pulled back so the view does not sit past the new end.
		if (getScrollY() > getMaxScrollY()) {
			scrollTo(0, getMaxScrollY());
		}
		reportScroll();
	}

	protected int getMaxScrollY() {
		// Content shorter than the view gives 0, which stops any drag or fling.
		return Math.max(0, contentHeight - getHeight());
	}

	@Override
	protected int computeVerticalScrollRange() {
		// A short content reports the view's height, so the scroll bar thumb fills the track.
		return Math.max(contentHeight, getHeight());
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return getScrollY();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each step of the fling is clamped to [0, getMaxScrollY()], and postInvalidate asks
			// for the next step.
			scrollTo(0, Math.max(0, Math.min(getMaxScrollY(), scroller.getCurrY())));
			postInvalidate();
		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		reportScroll();
	}

	/**
	 * Tells the scroll listener which positions are on screen.
	 */
	private void reportScroll() {
		if (onScrollListener == null) {
			return;
		}
		int top = getScrollY();
		int bottom = top + getHeight();
		int first = -1;
		int visible = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A child counts as visible when any part of it lies between the scroll offset and the
			// offset plus the view height. Headers and footers count too.
			if (child.getBottom() > top && child.getTop() < bottom) {
				if (first < 0) {
					first = i;
				}
				visible++;
			}
		}
		// Positions are child indexes with headers included, and the total is every child. When
		// nothing is visible, first stays -1 and 0 is reported.
		onScrollListener.onScroll(this, Math.max(0, first), visible, getChildCount());
	}

	private void setScrollState(int state) {
		// The listener hears only real changes of state.
		if (state != scrollState) {
			scrollState = state;
			if (onScrollListener != null) {
				onScrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Records where the gesture began, for the slop check and for the drag offsets in
				// onTouchEvent.
				downY = lastY = ev.getY();
				if (!scroller.isFinished()) {
					// a touch stops a fling and takes the gesture
					scroller.abortAnimation();
					dragging = true;
					setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
					dragging = true;
					lastY = ev.getY();
					setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				break;
		}
		// Returning false lets the children get the events until a drag starts, and returning true
		// from then on hands the gesture to onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = ev.getY();
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
					dragging = true;
					lastY = ev.getY();
					setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				}
				if (dragging) {
					// A finger moving up, with a smaller y, raises the scroll offset. For example,
					// at scroll 200 with lastY 500 and y 480, the target is 220, then clamped to
					// the scrollable range.
					int target = (int) (getScrollY() + lastY - ev.getY());
					scrollTo(0, Math.max(0, Math.min(getMaxScrollY(), target)));
					lastY = ev.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					// Velocity in pixels per second, capped at the system maximum.
					velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
					int velocity = (int) velocityTracker.getYVelocity();
					if (Math.abs(velocity) > minFlingVelocity) {
						// The sign is flipped because a downward finger velocity must lower the
						// scroll offset. The fling is bounded to [0, getMaxScrollY()].
						scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScrollY());
						setScrollState(OnScrollListener.SCROLL_STATE_FLING);
						postInvalidate();
					} else {
						setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
					}
				} else {
					// A release that never passed touchSlop counts as a tap.
					clickChildAt(ev.getX(), ev.getY());
				}
				endTouch();
				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
				}
				endTouch();
				break;
		}
		// Always consuming the event makes sure this view receives the rest of the gesture,
		// including the ACTION_UP that ends a tap.
		return true;
	}

	private void endTouch() {
		dragging = false;
		if (velocityTracker != null) {
			// The tracker is returned to its pool after each gesture and obtained again at the
			// next event.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * A tap on an item (x and y in view coordinates) is an item click at its position.
	 */
	private void clickChildAt(float x, float y) {
		// Converts the tap from view coordinates to content coordinates, since child bounds are in
		// content coordinates and the content is moved by scrolling.
		int contentY = (int) y + getScrollY();
		int headers = headerViews.size();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && contentY >= child.getTop() && contentY < child.getBottom()) {
				int item = i - headers;
				// The position passed on is the child index, headers included. The adapter id is
				// looked up only for items, and headers and footers get -1.
				long id = adapter != null && item >= 0 && item < adapter.getCount() ? adapter.getItemId(item) : -1;
				performItemClick(child, i, id);
				return;
			}
		}
	}

	public interface OnScrollListener {
		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;
		int SCROLL_STATE_FLING = 2;

		void onScrollStateChanged(PLA_AbsListView view, int scrollState);

		void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}
}
