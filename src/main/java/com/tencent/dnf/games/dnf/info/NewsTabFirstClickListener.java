/*
 * Reports a click on the first news tab as index 0 to DNFNewsTabView's tab listener. The click is
 * ignored when no listener is set.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

class NewsTabFirstClickListener implements View.OnClickListener {
    final DNFNewsTabView tabView;

    NewsTabFirstClickListener(DNFNewsTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View view) {
        if (tabView.onTabClickListener != null) {
            tabView.onTabClickListener.onTabClick(0);
        }
    }
}
