/*
 * Ends the full-content comment activity when its view is clicked.
 */
package com.tencent.dnf.web;

import android.view.View;

class FullContentDoneListener
    implements View.OnClickListener
{
  final InfoCommentFullContentActivity activity;

  FullContentDoneListener(InfoCommentFullContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
