/*
 * Runnable that, when run, calls runDeferred on the drawer callback it was built with.
 */
package com.tencent.dnf.components.drawerlayout;

/*package*/ class DrawerSettleRunnable implements Runnable {
    final MainDrawerLayout.DrawerCallback drawer;

    DrawerSettleRunnable(MainDrawerLayout.DrawerCallback drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.runDeferred();
    }
}
