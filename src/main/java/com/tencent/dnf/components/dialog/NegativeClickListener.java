/*
 * Click handler for the message dialog's negative button: it dismisses the dialog, then reports
 * BUTTON_NEGATIVE with that dialog to the shared listener, and skips the report when none was
 * given.
 */
package com.tencent.dnf.components.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final DialogInterface.OnClickListener listener;

    NegativeClickListener(CommonDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
