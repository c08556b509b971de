/*
 * Pull-to-refresh scroll view that supplies its own ScrollView subclass as the refreshable view.
 * The inner view turns off ScrollView's automatic scrolling that brings child rectangles on
 * screen. It also reports each vertical scroll offset to an optional listener. Over-scroll deltas,
 * together with the content overflow height, are forwarded to the library's OverscrollHelper so
 * the library can react to pulls past the scroll range.
 */
package com.tencent.dnf.components.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tencent.dnf.R;

/**
 * 修复PullToRefresh的bug
 */
public class FixBugPull2RefreshScrollView extends PullToRefreshScrollView {
    public FixBugPull2RefreshScrollView(Context context) {
        super(context);
    }

    public FixBugPull2RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Delegates to a, which subclasses can override to supply a different ScrollView.
        return a(context,attrs);
    }

    protected ScrollView a(
            Context context,
            AttributeSet attrs) {
        // FixedScrollView is an inner class, so it reads this outer view's scrollListener.
        ScrollView scrollView = new FixedScrollView(context, attrs);
        // Android saves and restores a view's state only when the view has an id, so this id lets
        // the scroll position survive.
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    /**
     * overScrollBy exists only from API level 9, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    final class FixedScrollView extends ScrollView {

        public FixedScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // The field is read on every scroll, so a listener set after creation still gets
            // updates; t is the new vertical offset.
            if (scrollListener != null) {
                scrollListener.onScrolled(t);
            }
        }

        @Override
        protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
            // Returning 0 stops ScrollView from scrolling on its own to reveal a focused child or
            // a requested rectangle.
            return 0;
        }

        @Override
        protected boolean overScrollBy(
                int deltaX,
                int deltaY,
                int scrollX,
                int scrollY,
                final int scrollRangeX,
                final int scrollRangeY,
                final int maxOverScrollX,
                final int maxOverScrollY,
                final boolean isTouchEvent) {

            // The base result is returned unchanged; the helper call below only adds pull
            // handling.
            final boolean returnValue = super.overScrollBy(
                    deltaX,
                    deltaY,
                    scrollX,
                    scrollY,
                    scrollRangeX,
                    scrollRangeY,
                    maxOverScrollX,
                    maxOverScrollY,
                    isTouchEvent);

            // In this call the horizontal delta and offset come before the vertical ones.
            OverscrollHelper.overScrollBy(FixBugPull2RefreshScrollView.this, deltaX, scrollX, deltaY, scrollY, getOverflowHeight(),isTouchEvent);

            return returnValue;
        }

        private int getOverflowHeight() {
            if(getChildCount() > 0){
                // Overflow is how far the first child exceeds the visible area. For example, with
                // height 800, padding of 10 top and bottom and a child 1000 tall, the result is
                // 1000 - 780 = 220; a child shorter than 780 gives 0.
                int height = getHeight() - getPaddingBottom() - getPaddingTop();
                final View child = getChildAt(0);
                final int childSize = child.getHeight();
                return Math.max(0, childSize - height);
            }
            // With no child there is nothing to scroll, so the overflow is 0.
            return 0;
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // Only one listener is kept; a new call replaces the old one, and passing null stops
        // notifications.
        scrollListener = listener;
    }

    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        /**
         * Receives the new vertical scroll offset of the inner ScrollView.
         */
        void onScrolled(int scrollY);
    }
}
