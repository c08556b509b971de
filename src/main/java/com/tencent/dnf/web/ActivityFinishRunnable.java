/*
 * Saves the activity's draft and then finishes it, so the draft is stored before the screen
 * closes.
 */
package com.tencent.dnf.web;

class ActivityFinishRunnable
    implements Runnable
{
  final CommentInputKeyboardListener listener;

  ActivityFinishRunnable(CommentInputKeyboardListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.activity.saveDraft();
    listener.activity.finish();
  }
}
