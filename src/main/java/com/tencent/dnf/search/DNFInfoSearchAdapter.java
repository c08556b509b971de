/*
 * News list adapter that, after the base binding, re-renders each item's title and summary through
 * an ISearchViewAction so the current keyword is highlighted.
 */
package com.tencent.dnf.search;

import com.tencent.dnf.games.dnf.info.DNFInfoContentFragment;
import com.tencent.dnf.games.dnf.info.model.InfoData;

/**
 * DnfInfoSearch列表适配器
 */
public class DNFInfoSearchAdapter extends
        DNFInfoContentFragment.InfoAdapter<DNFInfoContentFragment.InfoViewHolder, InfoData> {
    private ISearchViewAction viewAction;

    public DNFInfoSearchAdapter(ISearchViewAction viewAction) {
        this.viewAction = viewAction;
    }

    public void setKeyword(String keyword) {
        viewAction.setKeyword(keyword);
    }

    @Override
    public void bindItem(DNFInfoContentFragment.InfoViewHolder myViewHolder, InfoData infoData, int position) {
        // Highlighting runs after super.bindItem, so its setText calls are the last ones applied
        // to the title and summary views.
        super.bindItem(myViewHolder, infoData, position);
        viewAction.highlightTitle(infoData.title, myViewHolder.titleView);
        viewAction.highlightSummary(infoData.summary, myViewHolder.summaryView);
    }
}
