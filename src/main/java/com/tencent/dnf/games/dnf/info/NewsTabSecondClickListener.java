/*
 * Reports a click on the second news tab as index 1 to DNFNewsTabView's tab listener. The click is
 * ignored when no listener is set.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

class NewsTabSecondClickListener implements View.OnClickListener {
		final DNFNewsTabView tabView;

		NewsTabSecondClickListener(DNFNewsTabView newsTabView) {
            this.tabView = newsTabView;
        }

        @Override
        public void onClick(View view) {
            if (this.tabView.onTabClickListener != null) {
                this.tabView.onTabClickListener.onTabClick(1);
            }
        }
}
