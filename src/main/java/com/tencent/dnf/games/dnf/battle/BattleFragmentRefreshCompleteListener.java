/*
 * Listener that stops the fragment's pull-to-refresh indicator when the honor-time view finishes
 * refreshing.
 */
package com.tencent.dnf.games.dnf.battle;

class BattleFragmentRefreshCompleteListener implements DNFHonorTimeView.OnRefreshCompleteListener {
    final DNFBattleFragment fragment;

    BattleFragmentRefreshCompleteListener(DNFBattleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshComplete(int err) {
        // err is ignored, so success and failure both end the refresh.
        fragment.refreshScrollView.onRefreshComplete();
    }
}
