/*
 * A FrameLayout holding an ImageView and a TextView, both centered and hidden until setImage or
 * setText gives them content. setMode moves the image left, right or center while keeping it
 * vertically centered. setEnabled passes the state to both children so their drawables and colors
 * can reflect it.
 */
package com.tencent.common.base.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A navigation bar button showing an image or a text.
 */
public class QTImageButton extends FrameLayout {

    /**
     * Where the image sits in the button.
     */
    public enum Mode {
        left,
        center,
        right
    }

    public final ImageView imageView;
    public final TextView textView;

    public QTImageButton(Context context) {
        this(context, null);
    }

    public QTImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // A GONE child takes no space, so a button with only text or only an image lays out as
        // that one view.
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setImage(int drawableResId) {
        imageView.setImageResource(drawableResId);
        imageView.setVisibility(VISIBLE);
    }

    public void setMode(Mode mode) {
        // Any mode other than left or right, center included, gives CENTER_HORIZONTAL.
        int horizontal = mode == Mode.left ? Gravity.LEFT : mode == Mode.right ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) imageView.getLayoutParams()).gravity = horizontal | Gravity.CENTER_VERTICAL;
        imageView.requestLayout();
    }

    public void setText(String text) {
        textView.setText(text);
        // A null text hides the label, while an empty string keeps it visible.
        textView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setText(String text, int styleId) {
        // A text appearance can carry a color, so it may replace a color set earlier with
        // setTextColor.
        textView.setTextAppearance(getContext(), styleId);
        setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        imageView.setEnabled(enabled);
        textView.setEnabled(enabled);
    }
}
