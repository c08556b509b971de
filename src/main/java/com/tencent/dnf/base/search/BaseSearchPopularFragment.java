/*
 * Base for a popular-searches panel. It inflates a fixed layout, keeps its title and item
 * container, hides the root and then lets the subclass fill it through initContent. The click
 * listener passed in through PopularSearchPanel is stored for subclasses.
 */
package com.tencent.dnf.base.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.R;

public abstract class BaseSearchPopularFragment extends FragmentEx implements PopularSearchPanel {
    protected OnItemClickListener itemClickListener;
    private View rootView;
    private LinearLayout container;
    private TextView titleView;

    @Override
    public void setOnItemClickListener(OnItemClickListener onClickCallback) {
        itemClickListener = onClickCallback;
    }

    private void hideRootView() {
        rootView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_popular, container, false);
        this.container = (LinearLayout) rootView.findViewById(R.id.search_popular_container);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        // The root is hidden before initContent runs, and nothing in this class shows it again.
        hideRootView();
        initContent();
        return rootView;
    }

    public abstract void initContent();

    public interface PopularViewCallback {
    }

}
