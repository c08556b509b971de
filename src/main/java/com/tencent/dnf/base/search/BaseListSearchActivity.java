/*
 * Adds a pull-to-refresh result list to the search screen. The list and its empty view are wired
 * in initViews, rows come from the subclass adapter, and taps go to onItemSelected. Pull gestures
 * reach onRefresh and onLoadMore, and showing results stops any running indicator.
 */
package com.tencent.dnf.base.search;

import android.widget.BaseAdapter;

import com.tencent.dnf.R;
import com.tencent.dnf.components.listview.TGPListView;
import com.tencent.dnf.games.dnf.EmptyView;

public abstract class BaseListSearchActivity extends BaseSearchActivity {
    public TGPListView listView;
    public EmptyView emptyView;

    @Override
    protected void initViews() {
        // Must run first, because the base sets presetKeywordsContainer, which showHistoryView
        // uses right after initViews.
        super.initViews();
        listView = (TGPListView) findViewById(android.R.id.list);
        emptyView = (EmptyView) findViewById(R.id.empty_view_layout);
        emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
        listView.setEmptyView(emptyView);

        // With a null adapter the list gets neither an adapter nor an item click listener.
        BaseAdapter adapter = createAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ListItemClickListener(this, adapter));
        }
        listView.setPullRefreshEnable(isPullRefreshEnable());
        listView.setPullLoadEnable(isPullLoadEnable());
        listView.setXListViewListener(new ListRefreshListener(this));
    }

    @Override
    public void showResultView() {
        super.showResultView();
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    public void scrollToTop() {
        // The position equal to the header count is the first data row, so headers are skipped.
        listView.setSelection(listView.getHeaderViewsCount());
    }

    @Override
    protected boolean isPullRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isPullLoadEnable() {
        return true;
    }

    protected abstract void onItemSelected(Object selectedItem);

    protected abstract BaseAdapter createAdapter();

}
