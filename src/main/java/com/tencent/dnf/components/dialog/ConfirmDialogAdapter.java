/*
 * Bridges ConfirmDialog button callbacks. OK or cancel first dismisses the dialog, then passes the
 * event on to the caller's listener if one exists, so a null listener still leaves a dialog that
 * closes.
 */
package com.tencent.dnf.components.dialog;

import com.tencent.dnf.util.ConfirmDialog;

final class ConfirmDialogAdapter extends ConfirmDialog.ListenerAdapter {
    final ConfirmDialog dialog;
    final ConfirmDialog.Listener listener;

    ConfirmDialogAdapter(ConfirmDialog dialog, ConfirmDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onOk() {
        dialog.dismiss();
        if (listener != null) {
            listener.onOk();
        }
    }
}
