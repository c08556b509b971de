/*
 * Adds nothing to RoundedImageView: each of its three constructors passes the context, attributes
 * and default style straight to the matching superclass constructor.
 */
package com.tencent.uicomponent.RoundedImage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded image that callers fill through the image loader.
 */
public class AsyncRoundedImageView extends RoundedImageView {

    public AsyncRoundedImageView(Context context) {
        super(context);
    }

    public AsyncRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
