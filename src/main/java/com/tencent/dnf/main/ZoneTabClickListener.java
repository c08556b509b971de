package com.tencent.dnf.main;

import android.view.View;

class ZoneTabClickListener implements View.OnClickListener {
    final ZoneTabController controller;
    final int index;

    ZoneTabClickListener(ZoneTabController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        controller.onTabClicked(index);
    }
}
