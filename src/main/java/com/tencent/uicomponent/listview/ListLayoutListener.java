/*
 * Global-layout callback for QTListView that copies headerView's measured height into the list
 * view's headerViewHeight field; it waits for layout because getHeight is zero until then.
 */
package com.tencent.uicomponent.listview;

import android.view.ViewTreeObserver;

class ListLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final QTListView listView;

  ListLayoutListener(QTListView paramQTListView)
  {
    this.listView = paramQTListView;
  }

  @Override
  public void onGlobalLayout()
  {
    // Remember the measured header height once, then stop listening
    this.listView.headerViewHeight = this.listView.headerView.getHeight();
    this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
