/*
 * Shows a custom centered toast, inflated from toast_container, with a message and an optional
 * icon. One static Toast is reused, and its view is updated for each message. Calls are dropped
 * when enabled is false, the context is null, a QTActivity context is not visible, or the caller
 * is off the main thread.
 */
package com.tencent.dnf.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.common.base.QTActivity;
import com.tencent.dnf.R;

public class TToast {
    /**
     * Global switch checked on every call; setting it false silences all toasts from this class.
     */
    public static boolean enabled = true;

    /**
     * Kept across calls and rebuilt only when it or its view is missing.
     */
    private static Toast currentToast;

    public static void showNetworkError(Context context) {
        // Fixed network-error text, shown for the short duration.
        show(context, "网络异常\n请检查网络设置", false);
    }

    public static void show(Context context, CharSequence msg, boolean showLong) {
        showInternal(0, context, msg, showLong);
    }

    /**
     * Resolves the string resource through the given context before showing it.
     */
    public static void show(Context context, int msgId, boolean showLong) {
        show(context, context.getResources().getString(msgId), showLong);
    }

    public static void showInternal(int iconId, Context context, CharSequence msg, boolean showLong) {
        if (!enabled || context == null) {
            return;
        }

        if (context instanceof QTActivity) {
            QTActivity activity = (QTActivity) context;
            if (!activity.isVisible()) {
                Log.w("TToast", "Toast ignored when activity not visible ! " + context);
                return;
            }
        }

        // Toasts from other threads are dropped without a log entry, unlike the invisible-activity
        // case.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            return;
        }

        if (currentToast != null && currentToast.getView() != null) {
            TextView msgView = (TextView) currentToast.getView().findViewById(R.id.tv_toast_msg);
            msgView.setText(msg);
            ImageView iconView = (ImageView) currentToast.getView().findViewById(R.id.iv_toast_icon);
            // An iconId of 0 means no icon, so the icon view is hidden with GONE.
            if (iconId != 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconId);
            } else {
                iconView.setVisibility(View.GONE);
            }
            currentToast.setDuration(showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            currentToast.setGravity(Gravity.CENTER, 0, 0);

            currentToast.show();
        } else {
            currentToast = null;
            // The toast is created with the application context, while its view is inflated with
            // the caller's context.
            Toast toast = new Toast(context.getApplicationContext());
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastView = inflater.inflate(R.layout.toast_container, null);
            TextView msgView = (TextView) toastView.findViewById(R.id.tv_toast_msg);
            msgView.setText(msg);
            ImageView iconView = (ImageView) toastView.findViewById(R.id.iv_toast_icon);
            if (iconId != 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconId);
            } else {
                iconView.setVisibility(View.GONE);
            }

            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            currentToast = toast;
            toast.show();
        }
    }
}
