package com.tencent.dnf.main;

import com.tencent.dnf.games.dnf.info.DNFInfoFragment;

/**
 * A news page chosen by swiping selects its tab in the title.
 */
class HomePageSelectListener implements DNFInfoFragment.OnPageSelectListener {
    final HomeController controller;

    HomePageSelectListener(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageSelected(int position) {
        if (controller.newsTabView != null) {
            controller.newsTabView.setSelectIndex(position);
        }
    }
}
