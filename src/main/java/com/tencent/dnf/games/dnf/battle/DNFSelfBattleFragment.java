/*
 * Battle page for the signed-in player: after the parent builds and binds the views, it fills the
 * account from the app session and shows an entry to the badge and gift page.
 */
package com.tencent.dnf.games.dnf.battle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.dnf.achieve_and_gift.DNFBadgeGiftActivity;

public class DNFSelfBattleFragment extends DNFBattleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);

        // Obtain session's uin, areaId and role name
        Session session = TApplication.getSession(TApplication.getInstance());
        // setUserAccount must follow super.onCreateView because the section views are bound there;
        // with no session no account is set, and the sections keep the state that construction
        // gave them.
        if (session != null) {
            setUserAccount(session.getSessionId(), session.getAreaId(), session.getRoleName());
        }
        // The player's own badges and gifts, for the selected role, open from here.
        View badgeGiftEntry = ret.findViewById(R.id.game_gift_item);
        badgeGiftEntry.setVisibility(View.VISIBLE);
        badgeGiftEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DNFBadgeGiftActivity.launch(getContext());
            }
        });
        return ret;
    }
}
