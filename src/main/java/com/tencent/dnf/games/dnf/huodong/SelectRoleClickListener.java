package com.tencent.dnf.games.dnf.huodong;

import android.view.View;

import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.games.common.helpers.SelectRoleDialogHelper;
import com.tencent.protocol.mtgp_common.mtgp_game_id;

/**
 * On click, requests the DNF role list for the current session and shows the role dialog, whose
 * choice SelectRoleCallback applies.
 */
class SelectRoleClickListener implements View.OnClickListener {
	final DNFHuoDFragment fragment;

	SelectRoleClickListener(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
  	@Override
	public void onClick(View view) {
		Session session = TApplication.getSession(TApplication.getInstance());
		// With no session, the click does nothing.
		if(session!=null){
			SelectRoleDialogHelper.requestRoleList(fragment.getContext(), session.getSessionId(), mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), new SelectRoleCallback(this));
		}
	}
}
