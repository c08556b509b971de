/*
 * Static wrappers around OverScroller that take the scroller as an Object. create builds one, and
 * each other method casts its argument back and forwards a single call, so any Object not made by
 * create fails with ClassCastException.
 */
package com.tencent.dnf.components.drawerlayout;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/*package*/ class OverScrollerCompat {

    public static Object create(Context context, Interpolator interpolator) {
        // A null interpolator falls back to OverScroller's default curve.
        if (interpolator != null) {
            return new OverScroller(context, interpolator);
        } else {
            return new OverScroller(context);
        }
    }

    public static int getCurrX2(Object scroller) {
        return ((OverScroller) scroller).getCurrX();
    }

    public static int getCurrY2(Object scroller) {
        return ((OverScroller) scroller).getCurrY();
    }

    /**
     * Returns true while the scroll is still animating and advances the current position; poll it
     * before reading getCurrX2 or getCurrY2.
     */
    public static boolean computeScroll(Object scroller) {
        return ((OverScroller) scroller).computeScrollOffset();
    }

    public static void startScroll2(Object scroller, int startX, int startY, int dx, int dy, int duration) {
        ((OverScroller) scroller).startScroll(startX, startY, dx, dy, duration);
    }

    public static void abortAnimation2 (Object scroller) {
        ((OverScroller) scroller).abortAnimation();
    }

    public static int getFinalX2(Object scroller) {
        return ((OverScroller) scroller).getFinalX();
    }

    public static int getFinalY2(Object scroller) {
        return ((OverScroller) scroller).getFinalY();
    }
}
