/*
 * Stores the chosen gender code on the activity, turns on saving when it differs from the loaded
 * profile's gender, and shows its label.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

class GenderSelectListener implements GenderSelectDialogHelper.Listener {
	final TGPUserProfileActivity activity;

	GenderSelectListener(TGPUserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGenderSelected(int gender) {
		activity.gender = gender;
		if (activity.profile.user.gender != gender) {
			activity.setSaveEnabled(true);
		}
		activity.showGender(gender);
	}
}
