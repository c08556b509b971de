/*
 * Wraps a list item listener so that a tap first dismisses the owning dialog, then forwards the
 * same parent, view, position and id to the wrapped listener, if one was given.
 */
package com.tencent.dnf.components.dialog;

import android.view.View;
import android.widget.AdapterView;

final class CommonDialogItemClickListener implements AdapterView.OnItemClickListener {
    final CommonDialog dialog;
    final AdapterView.OnItemClickListener listener;

    CommonDialogItemClickListener(CommonDialog dialog, AdapterView.OnItemClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
