/*
 * Click listener for an InfoDialog's OK button that calls onConfirm on the dialog's okListener,
 * when one is set.
 */
package com.tencent.dnf.util;

import android.view.View;

class InfoOkListener implements View.OnClickListener {

    final InfoDialog dialog;

    InfoOkListener(InfoDialog infoDialog) {
        dialog = infoDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.okListener != null) {
            dialog.okListener.onConfirm();
        }
    }
}
