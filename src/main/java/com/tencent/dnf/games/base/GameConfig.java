/*
 * Supplies the tab list: each call builds a new list of two tabs, each pairing a title with the
 * layout resource to inflate.
 */
package com.tencent.dnf.games.base;

import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class GameConfig {

    public static List<TabInfo> getTabs() {
        List<TabInfo> tabInfoList = new ArrayList<TabInfo>();
        tabInfoList.add(new TabInfo("资讯", R.layout.tab_dnf_news));
        tabInfoList.add(new TabInfo("角色", R.layout.tab_dnf_battle));
        return tabInfoList;
    }

    public static class TabInfo {
        /**
         * Title has no getter, so only code in this package reads it.
         */
        String title;
        int layoutId;

        public TabInfo(String title, int layoutId) {
            this.title = title;
            this.layoutId = layoutId;
        }

        public int getLayoutId() {
            return layoutId;
        }
    }

}
