package com.tencent.dnf.main;

/**
 * Shows the fragment of the tab chosen in the tab bar.
 */
class ZoneTabBridge implements ZoneTabController.OnTabSelectListener {
    final TabController controller;

    ZoneTabBridge(TabController controller) {
        this.controller = controller;
    }

    @Override
    public void onTabSelected(int index) {
        TabController.switchFragment(controller, controller.currentTabClasses[index]);
        controller.onTabSelected(index);
    }
}
