// Stand-in for com.tencent.qt.qtl.ui.util.UIUtil, outside code: toasts, a confirm dialog, the soft
// keyboard and the screen width.
package com.tencent.qt.qtl.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class UIUtil {

    private static int duration(boolean longDuration) {
        return longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    public static void showToast(Context context, CharSequence message, boolean longDuration) {
        Toast.makeText(context, message, duration(longDuration)).show();
    }

    public static void showToast(Context context, int messageResId, boolean longDuration) {
        Toast.makeText(context, messageResId, duration(longDuration)).show();
    }

    /** A centred toast with the drawable iconResId above the message. */
    @SuppressWarnings("deprecation")
    public static void showToast(int iconResId, Context context, CharSequence message, boolean longDuration) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration(longDuration));
        toast.show();
    }

    public static void showNetworkError(Context context) {
        showToast(context, "网络不可用，请检查网络设置", false);
    }

    public static void showLoadError(Context context) {
        showToast(context, "加载失败，请稍后重试", false);
    }

    /** A dialog with message and two buttons that both report to listener; an empty title shows none. */
    public static AlertDialog showConfirmDialog(Context context, DialogInterface.OnClickListener listener,
            String title, String message, String negativeText, String positiveText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeText, listener)
                .setPositiveButton(positiveText, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    public static void hideSoftInput(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /** Hides the keyboard from the activity's focused view, or its window when nothing has focus. */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        IBinder token = focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
        hideSoftInput(activity, token);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
