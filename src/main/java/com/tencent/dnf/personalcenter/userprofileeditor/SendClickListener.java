/*
 * Handles the save button. With no loaded profile or nothing changed it just leaves the screen;
 * otherwise it logs the pending edits, validates the nickname and starts saving.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

import com.tencent.common.log.TLog;

class SendClickListener implements View.OnClickListener {
	final TGPUserProfileActivity activity;

	SendClickListener(TGPUserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.profile == null || !activity.hasModifications()) {
			activity.onBackPressed();
			return;
		}

		TLog.info("jdoe|TGPUserProfileActivity", String.format("[onClickSendView] isNickModified = %s. tempNick = %s", activity.isNickModified(),
				activity.nick));
		TLog.info("jdoe|TGPUserProfileActivity", String.format("[onClickSendView] isGenderModified = %s. tempGender = %s", activity.isGenderModified(),
				activity.gender));
		TLog.info("jdoe|TGPUserProfileActivity", String.format("[onClickSendView] isHeadModified = %s. localHeadPicFileUrl = %s, tempHeadUrl = %s", activity.isHeadModified(),
				activity.localHeadPath, activity.headUrl));

		// checkInput has already shown a toast for the failure, so the screen stays open for
		// correction.
		if (!activity.checkInput()) {
			return;
		}
		
		activity.saveProfile();
	}
}
