package com.tencent.uicomponent.RoundedImage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.ShaderImageView;
import com.github.siyamed.shapeimageview.shader.RoundedShader;
import com.github.siyamed.shapeimageview.shader.ShaderHelper;
import com.tencent.uicomponent.R;

/**
 * Image with rounded corners and an optional border, drawn by android-shape-imageview's rounded
 * shader. The corner radius, border width and border colour come from this view's own attributes.
 */
public class RoundedImageView extends ShaderImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ShaderHelper createImageViewHelper() {
        return new Shader();
    }

    public void setBorderWidth(float width) {
        setBorderWidth((int) width);
    }

    static class Shader extends RoundedShader {
        @Override
        public void init(Context context, AttributeSet attrs, int defStyle) {
            // The library's own attributes are not in this app's resources, so it gets none.
            super.init(context, null, defStyle);
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
                setRadius(a.getDimensionPixelSize(R.styleable.RoundedImageView_corner_radius, 0));
                setBorderWidth(a.getDimensionPixelSize(R.styleable.RoundedImageView_border_width, 0));
                setBorderColor(a.getColor(R.styleable.RoundedImageView_border_color, getBorderColor()));
                a.recycle();
            }
        }
    }
}
