/*
 * Reports a click on the fourth news tab as index 3, the last of the four fixed indices 0–3. The
 * click is ignored when no listener is set.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

class NewsTabFourthClickListener implements View.OnClickListener {
        final DNFNewsTabView tabView;

        NewsTabFourthClickListener(DNFNewsTabView newsTabView) {
            this.tabView = newsTabView;
        }

        @Override
        public void onClick(View view) {
            if (this.tabView.onTabClickListener != null) {
                this.tabView.onTabClickListener.onTabClick(3);
            }
        }
    }
