package com.tencent.dnf.components.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.dnf.R;

/**
 * The app's pull-to-refresh header; the list drives its hint and time views by their
 * xlistview_header_* ids.
 */
public class TGPListViewHeader extends LinearLayout {

    public TGPListViewHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tgp_listview_header, this, true);
    }
}
