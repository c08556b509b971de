/*
 * Handles the cancel button of PlayerActivity's mobile-data dialog. It always dismisses the dialog
 * but closes the activity only when the controller reports PLAY_IDLE, so cancelling before
 * playback begins leaves the player, while cancelling mid-play leaves it paused.
 */
package com.tencent.video.player.activity;

import android.content.DialogInterface;

import com.tencent.video.player.uicontroller.UIController;

class NetworkDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final PlayerActivity activity;

  NetworkDialogCancelListener(PlayerActivity playerActivity)
  {
    this.activity = playerActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.networkDialog.dismiss();
    if ((this.activity.uiController != null) && (this.activity.uiController.getPlayState() == UIController.PLAY_STATE.PLAY_IDLE) && (this.activity.uiController.getPlayState() != UIController.PLAY_STATE.VIDEO_ERROR))
      this.activity.finish();
  }
}
