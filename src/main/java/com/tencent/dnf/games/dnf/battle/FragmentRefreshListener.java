/*
 * Forwards a pull-to-refresh gesture on a ScrollView to DNFBattleFragment.refreshData.
 */
package com.tencent.dnf.games.dnf.battle;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final DNFBattleFragment fragment;

    FragmentRefreshListener(DNFBattleFragment dnfBattleFragment) {
        this.fragment = dnfBattleFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // The pullToRefreshBase argument is unused; the fragment decides what to reload.
        fragment.refreshData();
    }
}
