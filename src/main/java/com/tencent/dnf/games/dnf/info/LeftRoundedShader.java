/*
 * Shader helper for shape image views that fills a rectangle with rounded left corners and square
 * right corners. init reads the corner radius from the ShaderImageView styled attributes.
 * calculate rebuilds the outline path from the layout size. draw fills that path with the image
 * paint after applying the helper's matrix.
 */
package com.tencent.dnf.games.dnf.info;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.shader.ShaderHelper;
import com.tencent.dnf.R;

public class LeftRoundedShader extends ShaderHelper {
    private final RectF rect = new RectF();
    /**
     * Stays 0 without attributes, which gives square corners.
     */
    private int cornerRadius = 0;
    // 按钮的两个圆角
    private final Path path = new Path();

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);

        borderPaint.setStrokeWidth(borderWidth * 2);

        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
            // Reads the attribute at index 9 of the styleable array as a pixel size; when that
            // attribute is absent, the current value is kept.
            cornerRadius = array.getDimensionPixelSize(9, cornerRadius);
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Paint borderPaint) {
        // save/restore keeps the concatenated matrix from affecting later drawing on this canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h) {
        super.onSizeChanged(w, h);
    }

    @Override
    public void calculate(int layoutWidth, int layoutHeight, float width, float height,
                          float scale, float translateX, float translateY) {
        rect.set(-translateX, -translateY, layoutWidth + translateX, layoutHeight + translateY);
        path.reset();
        // 宽度的中点
        float centerX = layoutWidth / 2f;
        // 高度的中点
        float centerY = layoutHeight / 2f;
        path.setFillType(Path.FillType.EVEN_ODD);
        // The top-left arc box is the 2r square at the origin, and the arc sweeps -90° from the
        // top toward the left. With r = 10, the box is 0,0,20,20.
        RectF arcRec = new RectF(0, 0, cornerRadius * 2, cornerRadius * 2);
        path.moveTo(cornerRadius, 0);
        path.addArc(arcRec, -90, -90); // 左上
        path.lineTo(0, layoutHeight - cornerRadius); // 左竖线
        // The bottom-left box is the 2r square touching the bottom edge. With a height of 100 and
        // r = 10, it spans y 80–100, and the arc sweeps from the left (180°) to the bottom (90°).
        arcRec = new RectF(0, layoutHeight - cornerRadius * 2, cornerRadius * 2, layoutHeight);
        path.addArc(arcRec, 180, -90); // 左下
        // The right corners stay square: the path runs along the bottom to the bottom-right
        // corner, up the right edge, and back along the top to x = r.
        path.lineTo(layoutWidth, layoutHeight); // 底横线
        path.lineTo(layoutWidth, 0); // 右竖线
        path.lineTo(cornerRadius, 0); // 左横线
    }

    @Override
    public void reset() {
        // Empties the path, so draw fills nothing until calculate rebuilds it.
        rect.set(0, 0, 0, 0);
        path.reset();
    }
}
