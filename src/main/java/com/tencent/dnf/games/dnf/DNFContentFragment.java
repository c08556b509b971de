/*
 * Base for DNF tab pages that snapshots the session's zone, area and role name in onCreate and
 * keeps a role-switch subscription until onDestroy. RoleSwitchSubscriber compares each incoming
 * role with these fields, hides loadingView, and calls onNoRole or reportPageExit.
 */
package com.tencent.dnf.games.dnf;

import android.os.Bundle;
import android.view.View;

import com.tencent.common.notification.NotificationCenter;
import com.tencent.common.notification.TopicSubscriber;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.base.TabFragment;
import com.tencent.dnf.zone.RoleDetail;

public abstract class DNFContentFragment extends TabFragment {
    protected View loadingView;
    protected boolean noRole;
    protected int zoneId;
    protected int areaId;
    protected String roleName;
    /**
     * Held as one instance so the unsubscribe in onDestroy removes the same object that onCreate
     * subscribed.
     */
    TopicSubscriber<RoleDetail> roleSwitchSubscriber = new RoleSwitchSubscriber(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationCenter.getInstance().subscribe("switch role", roleSwitchSubscriber);
        zoneId = TApplication.getSession(getActivity()).getZoneId();
        areaId = TApplication.getSession(getActivity()).getAreaId();
        roleName = TApplication.getSession(getActivity()).getRoleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance().unsubscribe("switch role", roleSwitchSubscriber);
    }

    public abstract void reportPageExit();

    public abstract void onNoRole();
}
