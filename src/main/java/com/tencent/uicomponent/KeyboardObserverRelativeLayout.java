package com.tencent.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard opens or closes, judged by how far its height
 * falls below the tallest height it has had. With enable_touch_hide_keyboard, a touch on it also
 * hides the keyboard.
 */
public class KeyboardObserverRelativeLayout extends RelativeLayout {
    /**
     * A shrink of at least this many dp counts as a keyboard; smaller changes are bars and the like.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private KeyboardActionListener keyboardActionListener;
    private boolean touchHideKeyboard;
    private int maxHeight;
    private boolean keyboardShown;

    public KeyboardObserverRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardObserverRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardObserverRelativeLayout);
        touchHideKeyboard = a.getBoolean(R.styleable.KeyboardObserverRelativeLayout_enable_touch_hide_keyboard, false);
        a.recycle();
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.keyboardActionListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxHeight = Math.max(maxHeight, h);
        int keyboardHeight = maxHeight - h;
        float density = getResources().getDisplayMetrics().density;
        if (keyboardHeight >= KEYBOARD_MIN_HEIGHT_DP * density) {
            if (!keyboardShown) {
                keyboardShown = true;
                if (keyboardActionListener != null) {
                    keyboardActionListener.onKeyboardShown(keyboardHeight);
                }
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            if (keyboardActionListener != null) {
                keyboardActionListener.onKeyboardHidden();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchHideKeyboard && ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface KeyboardActionListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
