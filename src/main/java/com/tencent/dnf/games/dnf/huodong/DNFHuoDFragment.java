/*
 * Hosts a pull-to-refresh expandable list of HuoDongInfo entries with a switch-role entry above
 * it. onCreateView wires the header clicks and asks GetRoleListProtocol for the account's roles
 * over the configured zone ids. It also builds the list around a DNFHuoDListAdapter and subscribes
 * to the "switch role" topic, which onDestroy drops. Each onResume resets pageIndex to 0 and
 * fetches that page through GetHuoDProtocol. The loading flag lets one fetch run at a time, until
 * onLoadFinished clears it and stops both list indicators.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;
import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.TopicSubscriber;
import com.tencent.dnf.R;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.components.listview.TGPExpandableListView;
import com.tencent.dnf.games.base.TabFragment;
import com.tencent.dnf.games.dnf.huodong.protocol.GetHuoDProtocol;
import com.tencent.dnf.util.TToast;
import com.tencent.dnf.zone.RoleDetail;
import com.tencent.dnf.zone.proxy.GetRoleListProtocol;
import com.tencent.qt.base.net.NetworkHelper;

import java.util.List;

public class DNFHuoDFragment extends TabFragment {

    TGPExpandableListView listView;
    DNFHuoDListAdapter adapter;
    View rootView;
    int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later lookup in reportPageExit and initListView reads rootView, so it must be
        // assigned before those calls.
        rootView = inflater.inflate(R.layout.fragment_dnf_huodong, container, false);
        RelativeLayout subscribeButton = (RelativeLayout) rootView.findViewById(R.id.ll_my_subscribe);
        subscribeButton.setOnClickListener(new MySubscribeClickListener(this));
        // Despite its name, this call wires the role-switch click and starts the role request. It
        // runs before initListView but does not touch the list.
        reportPageExit();
        initListView();
        // Uses the same topic string and subscriber field as the unsubscribe in onDestroy.
        NotificationCenter.getInstance().subscribe("switch role", roleSwitchSubscriber);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so returning to the tab discards any paging
        // progress kept in pageIndex.
        reportPageEnter();
    }

    /**
     * Created when the fragment is constructed, before onCreateView, so the same instance is both
     * subscribed and unsubscribed.
     */
    TopicSubscriber<RoleDetail> roleSwitchSubscriber = new DNFRoleSubscriber(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance().unsubscribe("switch role", roleSwitchSubscriber);
    }

    @Override
    public void reportPageEnter() {
        pageIndex = 0;
        loadHuoDongList();
    }

    final void reportPageExit() {
        // Does nothing once isHostDestroyed reports true, so no listener is set and no request is
        // sent.
        if (!isHostDestroyed()) {
            View layoutSwitchGameRole = rootView.findViewById(R.id.layout_switch_game_role);
            layoutSwitchGameRole.setOnClickListener(new SelectRoleClickListener(this));
            requestSupportRoles();
        }
    }

    // 异步加载支持游戏的所有角色
    private void requestSupportRoles() {
        if (!isHostDestroyed()) {
            long uin = TApplication.getSession(getContext()).getSessionId();
            List<Integer> zoneIds = GlobalConfig.listZoneIds();
            // A null zone list only logs; no request is sent, so no role data arrives.
            if (zoneIds == null) {
                TLog.e("devuser|DNFHuoDFragment", "get support role list is null");
            } else {
                GetRoleListProtocol.Param param = new GetRoleListProtocol.Param();
                param.setUin(uin);
                param.zoneIds = zoneIds;
                GetRoleListProtocol protocol = new GetRoleListProtocol();
                protocol.send(param, new RoleListCallback(this));
            }
        }
    }

    private void initListView() {
        listView = (TGPExpandableListView) rootView.findViewById(R.id.elv_dnf_huodong);
        // Both pull gestures are routed to HuoDListViewListener, which receives this fragment.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new HuoDListViewListener(this));
        adapter = new DNFHuoDListAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * Set before the network check and cleared only by onLoadFinished, so repeated calls while a
     * fetch is outstanding are dropped.
     */
    private boolean loading = false;

    final void loadHuoDongList() {

        if (!loading) {
            loading = true;
            // When offline, the method shows a toast and finishes at once, so the flag and the
            // list indicators are reset instead of left waiting.
            if (NetworkHelper.sharedHelper().getNetworkStatus().equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
                TToast.show(getActivity(), R.string.network_invalid_msg, false);
                onLoadFinished();
            } else {
                GetHuoDProtocol protocol = GetHuoDProtocol.create();
                // The current pageIndex is requested, and HuoDDataCallback receives this fragment.
                protocol.fetchPage(pageIndex, new HuoDDataCallback(this));
            }
        }
    }

    @Override
    public void clearChildFragmentManager() {

    }

    final void onLoadFinished() {
        // Stops both the refresh and the load-more indicator, whichever gesture started the load.
        loading = false;
        listView.stopRefresh();
        listView.stopLoadMore();
    }

}
