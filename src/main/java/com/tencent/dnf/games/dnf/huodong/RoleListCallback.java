/*
 * Handles the reply to a role-list request by filling the fragment's user header. On success it
 * reads the current application session, not the result, and loads the role picture with
 * ImageLoader. It also sets the role name and the area name looked up through GlobalConfig.
 * Failure and timeout are only logged.
 */
package com.tencent.dnf.games.dnf.huodong;

import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.app.config.GlobalConfig;
import com.tencent.dnf.network.ProtocolCallback;
import com.tencent.dnf.zone.proxy.GetRoleListProtocol;
import com.tencent.imageloader.core.ImageLoader;
import com.tencent.uicomponent.RoundedImage.RoundedImageView;

class RoleListCallback implements ProtocolCallback<GetRoleListProtocol.Result> {
	final DNFHuoDFragment fragment;
	
	RoleListCallback(DNFHuoDFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(GetRoleListProtocol.Result result) {
		// The result parameter is not read; the header is filled from the session's role picture,
		// name and area id.
		Session session = TApplication.getSession(TApplication.getInstance());
		// With no session, nothing in the header is changed.
		if(session!=null){
			// The header views are looked up in fragment.rootView on each success.
			RoundedImageView headPic = (RoundedImageView) fragment.rootView.findViewById(R.id.iv_head_pic);
			ImageLoader.getInstance().displayImage(session.getRolePic(), headPic);
			TextView userName = (TextView) fragment.rootView.findViewById(R.id.tv_user_name);
			userName.setText(session.getRoleName());
			TextView userArea = (TextView) fragment.rootView.findViewById(R.id.tv_user_area);
			userArea.setText(GlobalConfig.getDnfAreaName(session.getAreaId()));
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		TLog.e("devuser|DNFHuoDFragment","get role list fail  errorcode=" + errorCode +  " errmsg=" + errorMsg);
	}

	@Override
	public void onTimeout() {
		TLog.e("devuser|DNFHuoDFragment","get role list timeout");
	}
}
