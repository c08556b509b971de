package com.tencent.dnf.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dnf.R;

/**
 * The bottom tab bar of the main screen: the news tab, the battle tab and the events tab, side by
 * side in the container. A tap on a tab that is not selected selects it and tells the listener its index.
 */
public class ZoneTabController {

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    private static final int[] tabLayouts = new int[]{
            R.layout.tab_dnf_news,
            R.layout.tab_dnf_battle,
            // the events tab has no layout of its own: the news tab's, given the events icon and label
            R.layout.tab_dnf_news
    };

    private final Activity activity;
    private final LinearLayout container;
    private OnTabSelectListener listener;
    int selectedIndex = -1;

    public ZoneTabController(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void populateTabs() {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < tabLayouts.length; i++) {
            View tab = inflater.inflate(tabLayouts[i], container, false);
            if (i == 2) {
                ((ImageView) tab.findViewById(R.id.icon_view)).setImageResource(R.drawable.tab_dnf_acitivity);
                ((TextView) tab.findViewById(R.id.tv_tab)).setText("活动");
            }
            container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tab.setOnClickListener(new ZoneTabClickListener(this, i));
        }
        selectedIndex = -1;
    }

    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == index);
        }
    }

    final void onTabClicked(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectTab(index);
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }
}
