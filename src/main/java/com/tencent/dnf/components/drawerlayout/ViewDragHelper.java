package com.tencent.dnf.components.drawerlayout;

/**
 * Hands drag handling on to the support library's ViewDragHelper.
 */
/*package*/ class ViewDragHelper {
    final android.support.v4.widget.ViewDragHelper helper;

    ViewDragHelper(android.support.v4.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    /**
     * Only the idle state can be set from outside the support helper: abort() finishes any settle
     * and moves it to idle.
     */
    void setDragState(int state) {
        if (state == android.support.v4.widget.ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }
}
