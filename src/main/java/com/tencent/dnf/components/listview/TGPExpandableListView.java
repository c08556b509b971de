package com.tencent.dnf.components.listview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.uicomponent.listview.QTExpandableListView;

/**
 * Pull-to-refresh expandable list with the app's header.
 */
public class TGPExpandableListView extends QTExpandableListView {

    public TGPExpandableListView(Context context) {
        super(context);
    }

    public TGPExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createHeaderView(Context context) {
        return new TGPListViewHeader(context);
    }

    /**
     * Shows the time of this successful load as the header's last update time.
     */
    public void notifyLoadSuccess() {
        setRefreshTime(DateFormat.format("MM-dd HH:mm", System.currentTimeMillis()).toString());
    }
}
