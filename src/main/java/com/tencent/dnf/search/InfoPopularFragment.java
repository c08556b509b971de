/*
 * Popular-searches fragment for news search whose content setup does nothing.
 */
package com.tencent.dnf.search;

import com.tencent.dnf.base.search.BaseSearchPopularFragment;

/**
 * 快讯搜索PopularFragment
 */
public class InfoPopularFragment extends BaseSearchPopularFragment implements BaseSearchPopularFragment
        .PopularViewCallback {

    @Override
    public void initContent() {
    }
}
