/*
 * ViewPager subclass that negotiates touch ownership with its parent and reports taps.
 * onTouchEvent claims the gesture on down. It hands the gesture back when the drag is mostly
 * vertical or pulls right on the first page. A short up becomes an OnSingleTouchListener callback
 * instead of going to the pager.
 */
package com.tencent.dnf.components.gallery;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.common.log.TLog;
import com.tencent.uicomponent.FixCrashViewPager;

public class BaseViewpager extends FixCrashViewPager {
    /**
     * Down position of the current gesture; movePoint holds the latest event, and their difference
     * decides both drag direction and the tap test.
     */
    private PointF downPoint = new PointF();
    private PointF movePoint = new PointF();
    private OnSingleTouchListener touchListener;

    public BaseViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseViewpager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            boolean res = false;
            movePoint.x = event.getX();
            movePoint.y = event.getY();

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                // Claiming the stream on down keeps a scrolling parent from stealing the gesture
                // before its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (action == MotionEvent.ACTION_MOVE) {
                int xOffset = (int) (movePoint.x - downPoint.x);
                int yOffset = (int) (movePoint.y - downPoint.y);
                int itemCount = getAdapter().getCount() - 1;
                if (Math.abs(xOffset) > Math.abs(yOffset)) {
                    // Dragging right on the first page lets the parent take over, since the pager
                    // cannot go further back.
                    if (xOffset > 0 && getCurrentItem() == 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (xOffset < 0 && getCurrentItem() == itemCount) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (Math.abs(xOffset) < Math.abs(yOffset)) {
                    // Mostly vertical movement goes to the parent and returns without calling
                    // super, so the pager never sees it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return res;
                }
            }

            // Example: down at (100, 200) and up at (105, 196) move under 10 pixels on both axes,
            // so it counts as a tap and super never gets the up.
            if (action == MotionEvent.ACTION_UP && Math.abs(downPoint.x - movePoint.x) < 10 && Math.abs(downPoint.y - movePoint.y) < 10) {
                notifySingleTouch();
                res = true;
            } else {
                if (action == MotionEvent.ACTION_CANCEL) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                res = super.onTouchEvent(event);
            }
            return res;
        } catch (Exception e) {
            // Any exception is logged and the event is reported as unhandled.
            TLog.printStackTrace(e);
            return false;
        }
    }

    public void notifySingleTouch() {
        if (touchListener != null) {
            touchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.touchListener = onSingleTouchListener;
    }

    public static interface OnSingleTouchListener {
        public void onSingleTouch();
    }
}
