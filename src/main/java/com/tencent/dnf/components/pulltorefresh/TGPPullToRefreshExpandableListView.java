/*
 * Wraps an ExpandableListView in the pull-to-refresh base and fixes the pull direction as
 * vertical. The base class calls createRefreshableView to build the inner list. On API 9 and later
 * that list is a subclass that reports over-scroll, and on older devices it is a plain compat
 * list. Header and footer creation is handed to PullToRefreshHelper. The inner list sends
 * empty-view calls to this outer view and passes over-scroll deltas back to it.
 */
package com.tencent.dnf.components.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.tencent.dnf.components.pulltorefresh.internal.PullToRefreshHelper;

/**
 * 下拉可刷新可展开ListView
 */
public class TGPPullToRefreshExpandableListView extends
		PullToRefreshAdapterViewBase<ExpandableListView> {

	public TGPPullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public TGPPullToRefreshExpandableListView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		// Subclasses can override createListView to supply a different list, and this override
		// still hands it to the base class.
		return createListView(context, attrs);
	}

	protected ExpandableListView createListView(Context context,
			AttributeSet attrs) {
		final ExpandableListView lv;
		// GINGERBREAD is API 9, the level where overScrollBy first exists, so older devices get
		// the compat list without over-scroll feedback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			lv = new OverScrollExpandableListView(context, attrs);
		} else {
			lv = new CompatExpandableListView(context, attrs);
		}
		// The list takes the standard android.R.id.list id, so code that looks the list up by that
		// id finds it.
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	protected LoadingLayout createLoadingLayout(Context context, Mode mode,
			TypedArray attrs) {
		return PullToRefreshHelper.createLoadingLayout(context, mode, attrs);
	}

	/**
	 * This is a non-static inner class so it can reach the outer pull-to-refresh view, and
	 * EmptyViewMethodAccessor gives the library a second entry for setting the empty view.
	 */
	class CompatExpandableListView extends ExpandableListView implements
			EmptyViewMethodAccessor {

		public CompatExpandableListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setEmptyView(View emptyView) {
			// Public calls are redirected to the outer view rather than handled by the list
			// itself.
			TGPPullToRefreshExpandableListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			// Calling super here skips the redirect above and reaches ExpandableListView's own
			// setEmptyView.
			super.setEmptyView(emptyView);
		}
	}

	@TargetApi(9)
	final class OverScrollExpandableListView extends CompatExpandableListView {

		public OverScrollExpandableListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			// Super runs first, so normal list scrolling and its return value stay unchanged and
			// the helper only adds pull feedback afterwards.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY,
					scrollX, scrollY, scrollRangeX, scrollRangeY,
					maxOverScrollX, maxOverScrollY, isTouchEvent);

			// Does all of the hard work...
			OverscrollHelper.overScrollBy(TGPPullToRefreshExpandableListView.this, deltaX, scrollX,
					deltaY, scrollY, isTouchEvent);

			return returnValue;
		}
	}
}
