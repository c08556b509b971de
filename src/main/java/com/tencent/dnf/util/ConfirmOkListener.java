/*
 * Click listener for a ConfirmDialog's OK button; each click calls onOk on the dialog's current
 * listener, if there is one.
 */
package com.tencent.dnf.util;

import android.view.View;

class ConfirmOkListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmOkListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onOk();
        }
    }
}
