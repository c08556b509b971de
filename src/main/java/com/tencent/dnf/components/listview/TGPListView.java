package com.tencent.dnf.components.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.uicomponent.listview.QTListView;

/**
 * Pull-to-refresh list with the app's header.
 */
public class TGPListView extends QTListView {
    private TGPListViewHeader refreshHeader;

    public TGPListView(Context context) {
        super(context);
    }

    public TGPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called while the list is being built, before this class's fields are set.
     */
    @Override
    protected View createHeaderView(Context context) {
        refreshHeader = new TGPListViewHeader(context);
        return refreshHeader;
    }

    public TGPListViewHeader getRefreshHeader() {
        return refreshHeader;
    }
}
