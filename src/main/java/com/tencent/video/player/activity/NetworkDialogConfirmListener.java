/*
 * Confirm button of the mobile-data dialog: resumes or starts playback with the dialog check
 * skipped (false), then sets mobileDataAllowed so neither the receiver nor later starts ask again.
 */
package com.tencent.video.player.activity;

import android.content.DialogInterface;

class NetworkDialogConfirmListener
  implements DialogInterface.OnClickListener
{
  final PlayerActivity activity;

  NetworkDialogConfirmListener(PlayerActivity playerActivity)
  {
    this.activity = playerActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.resumeOrStart(false);
    this.activity.mobileDataAllowed = true;
  }
}
