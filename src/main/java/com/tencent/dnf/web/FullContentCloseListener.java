/*
 * Finishes the full-content comment activity on any click of its view.
 */
package com.tencent.dnf.web;

import android.view.View;

class FullContentCloseListener
    implements View.OnClickListener
{
  final InfoCommentFullContentActivity activity;

  FullContentCloseListener(InfoCommentFullContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
