/*
 * Ties a popular-search panel to its search activity; it defines no callbacks.
 */
package com.tencent.dnf.base.search;

class PopularItemListener implements PopularSearchPanel.OnItemClickListener {
    PopularItemListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    final BaseSearchActivity activity;
}
