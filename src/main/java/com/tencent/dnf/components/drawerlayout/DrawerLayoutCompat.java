/*
 * Bridges a drawer layout to the WindowInsets API. setupInsets installs a listener that hands each
 * insets object to the view's ChildInsetsHandler. dispatchInsets and applyInsetsMargins then give
 * each child a copy trimmed for its side. Insets travel as Object, so callers never name
 * WindowInsets; getTopInset reads a stored value, and getStatusBarBackground fetches the theme's
 * colorPrimaryDark drawable.
 */
package com.tencent.dnf.components.drawerlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/*package*/ class DrawerLayoutCompat {
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void setupInsets(View view) {
        // Views that don't implement ChildInsetsHandler are left untouched, which keeps the cast
        // in InsetsListener valid.
        if (view instanceof ChildInsetsHandler) {
            view.setOnApplyWindowInsetsListener(new InsetsListener());
            // lay out behind the system bars; the insets are passed on to the children
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    static class InsetsListener implements View.OnApplyWindowInsetsListener {

        @Override
        public WindowInsets onApplyWindowInsets( View v, WindowInsets insets) {
            ((ChildInsetsHandler) v).setChildInsets(insets, insets.getSystemWindowInsetTop() > 0);
            // Consuming stops the default dispatch, so children receive insets only through the
            // handler.
            return insets.consumeSystemWindowInsets();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void dispatchInsets(View v, Object insets, int gravity) {
        WindowInsets wi = (WindowInsets) insets;
        // Only exact LEFT or RIGHT values trim a side; any other gravity, including START or
        // combined flags, passes all four insets through, so a left drawer never gets the right
        // inset.
        if (gravity == Gravity.LEFT) {
            wi = wi.replaceSystemWindowInsets(wi.getSystemWindowInsetLeft(), wi.getSystemWindowInsetTop(), 0, wi.getSystemWindowInsetBottom());
        } else if (gravity == Gravity.RIGHT) {
            wi = wi.replaceSystemWindowInsets(0, wi.getSystemWindowInsetTop(), wi.getSystemWindowInsetRight(), wi.getSystemWindowInsetBottom());
        }

        v.dispatchApplyWindowInsets(wi);
    }

    /**
     * Example: insets left 0, top 50, right 20, bottom 30 give margins 0, 50, 20, 30 with RIGHT
     * gravity, and 0, 50, 0, 30 with LEFT.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static void applyInsetsMargins(ViewGroup.MarginLayoutParams lp, Object insets, int gravity) {
        WindowInsets wi = (WindowInsets) insets;
        if (gravity == Gravity.LEFT) {
            wi = wi.replaceSystemWindowInsets(wi.getSystemWindowInsetLeft(), wi.getSystemWindowInsetTop(), 0, wi.getSystemWindowInsetBottom());
        } else if (gravity == Gravity.RIGHT) {
            wi = wi.replaceSystemWindowInsets(0, wi.getSystemWindowInsetTop(), wi.getSystemWindowInsetRight(), wi.getSystemWindowInsetBottom());
        }

        lp.leftMargin = wi.getSystemWindowInsetLeft();
        lp.topMargin = wi.getSystemWindowInsetTop();
        lp.rightMargin = wi.getSystemWindowInsetRight();
        lp.bottomMargin = wi.getSystemWindowInsetBottom();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static int getTopInset(Object lastInsets) {
        // Null, meaning no insets have been stored yet, counts as zero.
        return lastInsets != null ? ((WindowInsets) lastInsets).getSystemWindowInsetTop() : 0;
    }

    private static final int[] themeAttrs = new int[] {
            android.R.attr.colorPrimaryDark
    };

    public static Drawable getStatusBarBackground(Context context) {
        final TypedArray a = context.obtainStyledAttributes(themeAttrs);
        try {
            return a.getDrawable(0);
        } finally {
            // Recycled in finally so the array is released even if getDrawable throws; the result
            // is null when the theme lacks the attribute.
            a.recycle();
        }
    }
}
