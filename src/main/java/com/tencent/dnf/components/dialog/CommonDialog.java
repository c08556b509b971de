/*
 * A Dialog, themed CfDialogTheme unless another theme is given, that copies its stored window
 * settings into the window's layout params when created. Those settings are gravity, offset, size,
 * dim amount and three touch and focus flags. The field defaults give a centered, wrap-content
 * window dimmed at 0.8 that is focusable and touchable. The setTitle overrides write straight into
 * the content view's title TextView.
 */
package com.tencent.dnf.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.dnf.R;

public class CommonDialog extends Dialog {

    private float dimAmount = 0.8f;

    private int gravity = Gravity.CENTER;

    private int offsetX;

    private int offsetY;

    private boolean touchable = true;

    private boolean focusable = true;

    private boolean notTouchModal = false;

    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public CommonDialog(Context context) {
        this(context, R.style.CfDialogTheme);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The content layout must contain a TextView with android.R.id.title; otherwise
        // findViewById returns null and setText throws.
        TextView titleTx = (TextView) findViewById(android.R.id.title);
        titleTx.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(android.R.id.title)).setText(titleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window's attributes reflect these fields from the
        // first show.
        applyWindowParams();
    }

    private void applyWindowParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = gravity;
        lp.x = offsetX;
        lp.y = offsetY;
        lp.width = width;
        lp.height = height;
        lp.dimAmount = dimAmount;
        // The platform flags express the negative ("not focusable", "not touchable"), so the
        // booleans are inverted here, except notTouchModal, which already matches.
        lp.flags = withFlag(lp.flags, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, !this.focusable);
        lp.flags = withFlag(lp.flags, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, !touchable);
        lp.flags = withFlag(lp.flags, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, notTouchModal);
        getWindow().setAttributes(lp);
    }

    private int withFlag(int flags, int flag, boolean value) {
        // Sets or clears one bit. Example: flags 0b0100 with flag 0b0001 and true gives 0b0101;
        // the same flag with false on 0b0101 gives 0b0100.
        return value ? flags | flag : flags & ~flag;
    }
}
