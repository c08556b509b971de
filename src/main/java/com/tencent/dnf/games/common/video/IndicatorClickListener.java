/*
 * Forwards a click on one indicator tab view to the indicator's tab click listener with that tab's
 * fixed index; nothing happens while no listener is set.
 */
package com.tencent.dnf.games.common.video;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {
    final ViewPagerIndicator indicator;
    final int index;

    IndicatorClickListener(ViewPagerIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (indicator.tabClickListener != null) {
            indicator.tabClickListener.onTabClick(index);
        }
    }
}
