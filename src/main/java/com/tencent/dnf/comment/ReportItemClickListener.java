/*
 * Turns list item clicks into report reason numbers starting at 1 and passes them to an
 * Against.OnReportSelectionHandler.
 */
package com.tencent.dnf.comment;

import android.view.View;
import android.widget.AdapterView;

final class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final Against.OnReportSelectionHandler handler;

    ReportItemClickListener(Against.OnReportSelectionHandler handler) {
        this.handler = handler;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null handler, clicks do nothing.
        if (handler != null) {
            // Position 0, the first reason, becomes 1, which matches the handler's numbering
            // starting at 1.
            handler.onReasonSelected(position + 1);
        }
    }
}
