/*
 * Draws a row of dot bitmaps as a pager indicator, one dot per page, with the current page's dot
 * in the focus image. setPageState stores the count and index. A count change asks for a new
 * layout, while a change of index alone only asks for a redraw. onMeasure sizes the view exactly
 * to the dots and ignores the parent's measure specs. Dots are drawn only when there are at least
 * two pages.
 */
package com.tencent.dnf.games.dnf.info.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

/**
 * 分页导航
 */

public class PageControlView extends View {

    /**
     * Static, so the spacing is computed once, from the first instance's context, and shared by
     * every instance.
     */
    private static int dotSpacing;

    private int pageCount;
    private int currentPage;

    private Bitmap normalBitmap;
    private Bitmap focusBitmap;

    public PageControlView(Context context) {
        super(context);
        init();
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        if (dotSpacing == 0) {
            dotSpacing = DeviceUtils.dip2px(getContext(), 6.0F);
        }
        Resources res =getResources();
        normalBitmap = BitmapFactory.decodeResource(res,R.drawable.news_slideshow);
        focusBitmap = BitmapFactory.decodeResource(res,R.drawable.news_slideshow_focus);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: with 10-pixel dots, 12-pixel spacing and 3 pages, the width is 22*3-12 = 54,
        // which drops the gap after the last dot.
        final int width = (dotSpacing + focusBitmap.getWidth()) * pageCount - dotSpacing;
        final int height = focusBitmap.getHeight();

        setMeasuredDimension(width, height);

    }

    public void setPageState(int count, int pageIndex) {

        // An out-of-range index falls back to the first dot.
        if (pageIndex >= count) {
            pageIndex = 0;
        }
        final boolean changeSize = pageCount != count;
        final boolean changePageIndex = currentPage != pageIndex;
        if (changeSize || changePageIndex) {
            pageCount = count;
            currentPage = pageIndex;

            if (changeSize) {
                requestLayout();
            } else {
                invalidate();
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (pageCount > 1) {
            int h = focusBitmap.getHeight();
            int w = focusBitmap.getWidth();

            // Centres the dots vertically in whatever height the view was given.
            int y = (getHeight() - h) / 2;
            for (int page = 0, x = 0; page < pageCount; ++page) {

                Bitmap icon;

                if (page == currentPage) {
                    icon = focusBitmap;
                } else {
                    icon = normalBitmap;
                }

                canvas.drawBitmap(icon, x, y, null);
                x += dotSpacing + w;
            }
        }
    }

}
