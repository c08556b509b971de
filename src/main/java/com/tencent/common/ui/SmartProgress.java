package com.tencent.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinning loading image and a message. hide, dismiss, cancel, release,
 * destroy and dismissWithSuccess take it off screen at once, dismissWithFailure a second later; it
 * can be shown again with show(message).
 */
public class SmartProgress extends Dialog {
    private static final long FAILURE_SHOW_MS = 1000;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private Runnable failureDismiss;

    public SmartProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackgroundDrawable(background);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, 0);
        box.addView(messageView);

        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The drawable that spins in place of the default one.
     */
    public void setLoadingDrawable(int drawableResId) {
        progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(drawableResId));
    }

    public void show(String message) {
        messageView.removeCallbacks(failureDismiss);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setText(message);
        show();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void dismissWithSuccess() {
        dismiss();
    }

    /**
     * Stops the spinner and leaves the current message on screen for a second before going.
     */
    public void dismissWithFailure() {
        progressBar.setVisibility(View.GONE);
        failureDismiss = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        messageView.postDelayed(failureDismiss, FAILURE_SHOW_MS);
    }

    public void release() {
        dismiss();
    }

    public void destroy() {
        dismiss();
    }
}
