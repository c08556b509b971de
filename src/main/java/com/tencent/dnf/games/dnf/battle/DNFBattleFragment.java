/*
 * Page holding three battle sections (basic info, combat capability, honor moments) inside a
 * pull-to-refresh scroll view, with an empty view for accounts that have no role. setUserAccount
 * passes the account to all three views, and each one loads its cache and sends its request;
 * requestData, refresh and reportPageEnter only re-send the requests. onNoRole and reportPageExit
 * switch between the empty view and the content.
 */
package com.tencent.dnf.games.dnf.battle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dnf.R;
import com.tencent.dnf.base.PageHelper;
import com.tencent.dnf.components.pulltorefresh.TGPPullToRefreshScrollView;
import com.tencent.dnf.games.dnf.DNFContentFragment;
import com.tencent.dnf.games.dnf.EmptyView;

public class DNFBattleFragment extends DNFContentFragment {

    private DNFBasicInfoView basicInfoView;
    private DNFCombatCapabilityView combatCapView;
    private DNFHonorTimeView honorTimeView;
    TGPPullToRefreshScrollView refreshScrollView;
    private View rootView;

    private long uin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dnf_battle, container, false);
        this.rootView = rootView;
        bindViews(rootView);
        return rootView;
    }

    /**
     * An area id of -1 means no role: the empty page is shown and the stored account is left as it
     * was. The section views are used directly, so this needs onCreateView to have bound them
     * first.
     */
    public void setUserAccount(long uin, int areaId, String roleName) {
        if (areaId == -1) {
            onNoRole();
        } else {
            this.uin = uin;
            this.areaId = areaId;
            this.roleName = roleName;
            basicInfoView.setUserAccount(this.uin, this.areaId, this.roleName);
            combatCapView.setUserAccount(this.uin, this.areaId, this.roleName);
            honorTimeView.setUserAccount(this.uin, this.areaId, this.roleName);
        }
    }

    @Override
    public void requestData() {
        // Re-requests all three sections for the stored account without rereading their caches.
        basicInfoView.refresh();
        combatCapView.requestCombatCap();
        honorTimeView.requestHonorTime();
    }

    @Override
    public void refresh() {
        requestData();
    }

    @Override
    public void reportPageEnter() {
        requestData();
    }

    @Override
    public void clearChildFragmentManager() {
    }

    @Override
    public void onNoRole() {
        PageHelper.showEmptyView(rootView);
        refreshScrollView.setVisibility(View.GONE);
    }

    @Override
    public void reportPageExit() {
        // Undoes onNoRole and re-applies the last stored account, which reloads each section's
        // cache and sends its request again.
        refreshScrollView.setVisibility(View.VISIBLE);
        PageHelper.hideEmptyView(rootView);
        setUserAccount(uin, areaId, roleName);
    }

    private void bindViews(View rootView) {
        refreshScrollView = (TGPPullToRefreshScrollView) rootView.findViewById(R.id.sv_dnf_battle);
        // Only a pull from the top triggers a refresh.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new FragmentRefreshListener(this));

        basicInfoView = (DNFBasicInfoView) rootView.findViewById(R.id.view_dnf_basic_info);
        combatCapView = (DNFCombatCapabilityView) rootView.findViewById(R.id.view_dnf_combat_cap);
        honorTimeView = (DNFHonorTimeView) rootView.findViewById(R.id.view_dnf_honor_time);
        // Only the honor-time section reports completion to this fragment; the other two sections
        // register no listener here.
        honorTimeView.setOnRefreshListener(new BattleFragmentRefreshCompleteListener(this));

        EmptyView emptyView = (EmptyView) rootView.findViewById(R.id.layout_empty);
        // The layout may leave out the empty view, so it is configured only when present.
        if (emptyView != null) {
            emptyView.setLogoType(EmptyView.LOGO_TYPE.LOGO_DNF_COMMON);
            emptyView.setContent("啥都没有，要长草了啦，快去玩游戏吧！");
        }
    }
}
