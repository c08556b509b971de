package com.tencent.dnf.components.drawerlayout;

/*package*/ class DragHelperIdleRunnable implements Runnable {
    final ViewDragHelper dragHelper;

    DragHelperIdleRunnable(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public void run() {
        // When run, it sets the helper idle; it holds no other state.
        dragHelper.setDragState(0);
    }
}
