package com.tencent.dnf.games.dnf.battle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;

/**
 * Shows the logged-in user's own record, taken from the session.
 */
public class DNFSelfBattleFragment extends DNFBattleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);

        // Obtain session's uin, areaId and role name
        Session session = TApplication.getSession(TApplication.getInstance());
        // Called after super.onCreateView so the card views are already bound. With no session, no
        // account is set and nothing is requested.
        if (session != null) {
            setUserAccount(session.getSessionId(), session.getAreaId(), session.getRoleName());
        }
        return ret;
    }
}
