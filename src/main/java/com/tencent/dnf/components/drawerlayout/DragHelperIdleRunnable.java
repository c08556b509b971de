package com.tencent.dnf.components.drawerlayout;

/*package*/ class DragHelperIdleRunnable implements Runnable {
    final ViewDragHelper dragHelper;

    DragHelperIdleRunnable(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public void run() {
        // When run, it calls the helper's c with 0; it holds no other state.
        dragHelper.c(0);
    }
}
