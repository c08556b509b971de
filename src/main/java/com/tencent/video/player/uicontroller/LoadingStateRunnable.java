/*
 * Runnable that applies the loading message held in the controller's mMsg to its UI manager. It
 * first re-attaches the manager view to the group view, then shows or hides loading only when the
 * current config has a controller.
 */
package com.tencent.video.player.uicontroller;

import com.tencent.video.player.uicontroller.config.UIconfig;

class LoadingStateRunnable implements Runnable {
	final UIController uiController;

	LoadingStateRunnable(UIController uicontroller) {
		super();
		uiController = uicontroller;
	}

	@Override
	public void run() {
			if (uiController.mUiManager != null) {
				if (uiController.mGroupView != null)
				{
					// Removing first lets the same view be added again without already having a
					// parent, and places it last among the group's children.
					uiController.mGroupView.removeView(uiController.mUiManager);
					uiController.mGroupView.addView(uiController.mUiManager);
				}
				if (uiController.mMsg == UIController.MSG_SHOW_LOADING
						&& UIconfig.mCurrentConfig.mHaveController)
					uiController.mUiManager.ShowLoading();
				if (uiController.mMsg == UIController.MSG_HIDE_LOADING
						&& UIconfig.mCurrentConfig.mHaveController)
					uiController.mUiManager.HideLoading();
			}
	}

}
