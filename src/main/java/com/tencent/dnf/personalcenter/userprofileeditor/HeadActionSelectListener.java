/*
 * Starts ImageChooseActivity for the chosen head-picture source with the matching request code, so
 * the picked image comes back through TGPUserProfileActivity.onActivityResult, which treats both
 * codes the same way.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import com.tencent.dnf.components.imagechoose.ImageChooseActivity;

class HeadActionSelectListener implements HeadActionSelectDialogHelper.Listener {
	final TGPUserProfileActivity activity;

	HeadActionSelectListener(TGPUserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickFromAlbum() {
		ImageChooseActivity.launchForChoosePicture(activity, TGPUserProfileActivity.REQUEST_CODE__LAUNCH_LOCAL_PIC_PICKER);
	}

	@Override
	public void onTakePhoto() {
		ImageChooseActivity.launchForTakePicture(activity, TGPUserProfileActivity.REQUEST_CODE__LAUNCH_TAKE_PHOTO);
	}
}
