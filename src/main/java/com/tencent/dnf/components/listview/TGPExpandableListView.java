package com.tencent.dnf.components.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.tencent.uicomponent.listview.QTExpandableListView;

/**
 * Pull-to-refresh expandable list with the app's header. Its groups are headings that take no
 * clicks, so every group is kept expanded.
 */
public class TGPExpandableListView extends QTExpandableListView {

    public TGPExpandableListView(Context context) {
        super(context);
    }

    public TGPExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandGroup(i);
                }
            }
        });
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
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
