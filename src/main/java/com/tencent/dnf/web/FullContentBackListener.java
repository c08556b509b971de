/*
 * Finishes the full-content comment activity when the view it is attached to is clicked.
 */
package com.tencent.dnf.web;

import android.view.View;

class FullContentBackListener
    implements View.OnClickListener
{
  final InfoCommentFullContentActivity activity;

  FullContentBackListener(InfoCommentFullContentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.finish();
  }

}
