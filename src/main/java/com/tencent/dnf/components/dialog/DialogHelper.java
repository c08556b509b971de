/*
 * Static helpers that build, show and return a dialog in one call. Confirm dialogs are
 * ConfirmDialog instances whose listener is wrapped so either button closes them. List and message
 * dialogs both put dialog_normal_layout into a CommonDialog and hide the sections they don't use.
 * Their rows and buttons are wired to wrappers that dismiss before forwarding. Every method calls
 * show before returning, so the returned dialog is already visible.
 */
package com.tencent.dnf.components.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;
import com.tencent.dnf.util.ConfirmDialog;

public class DialogHelper {

    public static ConfirmDialog showConfirmDialog(Context context, String title, ConfirmDialog.Listener listener) {
        // Uses fixed cancel and ok labels and passes a null OK button style through.
        return showConfirmDialogWithStyle(context, title, "取消", "确定", null, listener);
    }

    public static ConfirmDialog showConfirmDialogWithTexts(Context context, String title, String cancelText, String okText, ConfirmDialog.Listener listener) {
        return showConfirmDialogWithStyle(context, title, cancelText, okText, null, listener);
    }

    public static ConfirmDialog showConfirmDialogWithStyle(Context context, String title, String cancelText, String okText, ConfirmDialog.OkBtnStyle okBtnStyle, ConfirmDialog.Listener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, cancelText, okText, okBtnStyle);
        // The wrapped listener is installed before show, so neither button can fire without
        // dismissing the dialog.
        dialog.setListener(new ConfirmDialogAdapter(dialog, listener)).show();
        return dialog;
    }

    public static CommonDialog showListDialog(Context context, CharSequence title, String[] items, AdapterView.OnItemClickListener listener) {
        // Each string is drawn into the dialog_item_text view of one dialog_item_layout row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.dialog_item_layout, R.id.dialog_item_text, items);
        return showListDialogWithAdapter(context, title, listener, adapter);
    }

    public static CommonDialog showListDialogWithAdapter(Context context, CharSequence title, AdapterView.OnItemClickListener listener, ListAdapter adapter) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_normal_layout);
        dialog.setCanceledOnTouchOutside(true);
        // The message and action areas are hidden, leaving only the title and the list.
        dialog.findViewById(R.id.message_container).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
        TextView titleTx = (TextView) dialog.findViewById(R.id.title);
        titleTx.setText(title);
        ListView listView = (ListView) dialog.findViewById(R.id.dialog_items);
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // Up to five rows wrap their content. Six or more fix the list at 285dp converted to
        // pixels, so a list of eight items scrolls inside that height.
        if (adapter.getCount() <= 5) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = DeviceUtils.dip2px(context, 285.0f);
        }
        listView.setLayoutParams(lp);
        listView.setOnItemClickListener(new CommonDialogItemClickListener(dialog, listener));
        listView.setAdapter(adapter);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static CommonDialog showMessageDialog(Context context, String title, CharSequence message, CharSequence positiveText, CharSequence negativeText, DialogInterface.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_normal_layout);
        dialog.setCanceledOnTouchOutside(true);
        // A null title hides the whole title container, while an empty string keeps it shown with
        // no text.
        if (title != null) {
            TextView titleTx = (TextView) dialog.findViewById(R.id.title);
            titleTx.setText(title);
        } else {
            dialog.findViewById(R.id.title_container).setVisibility(View.GONE);
        }
        if (message != null) {
            TextView messageTx = (TextView) dialog.findViewById(R.id.message);
            messageTx.setText(message);
        } else {
            dialog.findViewById(R.id.message_container).setVisibility(View.GONE);
        }
        // If either button text is given, the divider is shown and only the missing button is
        // hidden; for example, "OK" with a null negative text shows just the positive button. If
        // both are null, the action row and divider are removed.
        if (positiveText != null || negativeText != null) {
            dialog.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
            if (positiveText != null) {
                TextView positiveTx = (TextView) dialog.findViewById(R.id.positive_text);
                positiveTx.setText(positiveText);
                // Both buttons share one listener and are told apart by the BUTTON_POSITIVE or
                // BUTTON_NEGATIVE value it receives.
                dialog.findViewById(R.id.action_positive).setOnClickListener(new PositiveClickListener(dialog, listener));
            } else {
                dialog.findViewById(R.id.action_positive).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                TextView negativeTx = (TextView) dialog.findViewById(R.id.negative_text);
                negativeTx.setText(negativeText);
                dialog.findViewById(R.id.action_negative).setOnClickListener(new NegativeClickListener(dialog, listener));
            } else {
                dialog.findViewById(R.id.action_negative).setVisibility(View.GONE);
            }
        } else {
            dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
            dialog.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
        }
        // The list area is always hidden in a message dialog.
        dialog.findViewById(R.id.dialog_items).setVisibility(View.GONE);
        dialog.show();
        return dialog;
    }
}
