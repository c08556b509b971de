/*
 * One-shot global-layout callback for the expandable list view; it reads headerView's height only
 * after layout has run, when getHeight reports the measured size instead of zero.
 */
package com.tencent.uicomponent.listview;

import android.view.ViewTreeObserver;

class ExpandableLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final QTExpandableListView listView;

  ExpandableLayoutListener(QTExpandableListView paramQTExpandableListView)
  {
    this.listView = paramQTExpandableListView;
  }

  @Override
  public void onGlobalLayout()
  {
    // Remember the measured header height once, then stop listening
    this.listView.headerViewHeight = this.listView.headerView.getHeight();
    this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
