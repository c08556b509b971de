/*
 * Hides the comment activity's keyboard on every touch and returns true, so the touched view's own
 * touch handling is skipped.
 */
package com.tencent.dnf.web;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener
    implements View.OnTouchListener
{
  final BaseCommentInputActivity activity;

  HideKeyboardTouchListener(BaseCommentInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    activity.hideKeyboard();
    return true;
  }
}
