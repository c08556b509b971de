/*
 * Receives the loaded profile, dismisses the loading progress, then stores the profile on the
 * activity and displays it.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.dnf.base.DataHandler;
import com.tencent.dnf.personalcenter.TGPUserProfile;

class ProfileRequestHandler extends DataHandler<TGPUserProfile> {
	final TGPUserProfileActivity activity;

	ProfileRequestHandler(TGPUserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleData(TGPUserProfile data, boolean isCache) {
		// progress is set to null in onDestroy, so data arriving after the activity is destroyed
		// is dropped.
		if (activity.progress != null) {
			activity.progress.dismiss();

			activity.profile = data;
			activity.showProfile();
		}
	}
}
