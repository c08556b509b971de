/*
 * RelativeLayout whose height follows its width. The ratio comes from the first
 * SquareRelativeLayout styleable attribute (default 1) or from the setter. onMeasure forces an
 * exact height of width times that ratio, whatever height the parent offers.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.dnf.R;

public class SquareRelativeLayout extends RelativeLayout {

    private float ratio = 1f;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareRelativeLayout);
        // Index 0 is the first attribute in the SquareRelativeLayout styleable; recycle hands the
        // TypedArray back for reuse.
        ratio = array.getFloat(0, 1f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        // With a width of 300 and a ratio of 0.5, children are measured at exactly 300 by 150; the
        // product is truncated toward zero.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    }

    public float getHeightWidthRatio() {
        return ratio;
    }

    public void setHeightWidthRatio(float ratio) {
        // The new ratio applies from the next measure pass.
        this.ratio = ratio;
    }
}
