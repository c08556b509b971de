/*
 * Draws a row of page-indicator dots, one per page, with the current page in a focused bitmap.
 * setPageState stores the count and selection and triggers a relayout or a redraw. onMeasure sizes
 * the view to fit the row exactly, and onDraw paints it, skipping the row when there is one page
 * or none.
 */
package com.tencent.dnf.components.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

public class PageControlView extends View {
    private Bitmap normalBitmap, focusBitmap;
    private int currentPage, pageCount;
    /**
     * Static and set once from the first instance's context, so all instances share the same
     * spacing.
     */
    private static int dotSpacing = 0;

    public PageControlView(Context context) {
        super(context);
        loadBitmaps();
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmaps();
    }

    private void loadBitmaps() {
        if (dotSpacing == 0) {
            dotSpacing = DeviceUtils.dip2px(getContext(), 6.0F);
        }
        Resources res = getResources();
        normalBitmap = BitmapFactory.decodeResource(res, R.drawable.news_slideshow);
        focusBitmap = BitmapFactory.decodeResource(res, R.drawable.news_slideshow_focus);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored. Example: 4 dots 12 px wide with 18 px spacing give 4*12 +
        // 3*18 = 102 px.
        int width = pageCount * focusBitmap.getWidth()
                + (pageCount - 1) * dotSpacing;
        int height = focusBitmap.getHeight();
        setMeasuredDimension(width, height);
    }

    public void setPageState(int newCount, int newState) {
        // An out-of-range selection falls back to the first dot. A count change needs a relayout
        // since the width depends on it, while a selection change only needs a redraw.
        newState = newState >= newCount ? 0 : newState;
        boolean needRequestLayout = this.pageCount != newCount;
        if (needRequestLayout || this.currentPage != newState) {
            this.pageCount = newCount;
            this.currentPage = newState;
            if (needRequestLayout)
                requestLayout();
            else
                invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 1) {
            int h = focusBitmap.getHeight();
            int w = focusBitmap.getWidth();
            // Dots are centred vertically, and every slot advances by the focused bitmap's width
            // plus the spacing.
            int y = (getHeight() - h) / 2;
            for (int i = 0, x = 0, n = pageCount; i < n; i++) {
                Bitmap bitmap = i == currentPage ? focusBitmap : normalBitmap;
                canvas.drawBitmap(bitmap, x, y, null);
                x += w + dotSpacing;
            }
        }
    }
}
