/*
 * Base list page. onCreateView takes the subclass's content view and looks up a TGPListView under
 * android.R.id.list. When that list is found, it gets its refresh header, an optional empty view,
 * the refresh listener and the subclass's adapter. Page enter and exit reporting hooks bracket the
 * view's lifetime, and onRefresh and onLoadMore are empty hooks for subclasses.
 */
package com.tencent.dnf.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.components.listview.TGPListView;
import com.tencent.dnf.components.listview.TGPListViewHeader;

/**
 * 基础的页面
 */
public abstract class BasePageFragment extends FragmentEx {

    private TGPListView.IXListViewListener listener = new CommentListRefreshListener(this);
    protected TGPListViewHeader refreshHeader;
    protected TGPListView listView;
    protected TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout without android.R.id.list gets no list setup at all, but reportPageEnter still
        // runs.
        View view = createContentView(inflater, container);
        listView = (TGPListView) view.findViewById(android.R.id.list);
        if (null != listView) {
            refreshHeader = listView.getRefreshHeader();
            emptyView = (TextView) view.findViewById(android.R.id.empty);
            if (emptyView != null) {
                listView.setEmptyView(emptyView);
            }
            listView.setXListViewListener(listener);
        }
        // The page enter is reported before the adapter is created and attached.
        reportPageEnter();

        if (null != listView) {
            listView.setAdapter(createAdapter());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The exit is reported before the superclass tears the view down.
        reportPageExit();
        super.onDestroyView();
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract BaseAdapter createAdapter();

    protected void reportPageEnter() {
    }

    protected void reportPageExit() {

    }

    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }


}
