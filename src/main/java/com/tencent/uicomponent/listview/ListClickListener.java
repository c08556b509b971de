/*
 * Forwards every click on the attached view to QTListView.handleViewClick, without passing the
 * clicked view along.
 */
package com.tencent.uicomponent.listview;

import android.view.View;

class ListClickListener
  implements View.OnClickListener
{
  final QTListView listView;

  ListClickListener(QTListView paramQTListView)
  {
    this.listView = paramQTListView;
  }

  @Override
  public void onClick(View paramView)
  {
    this.listView.handleViewClick();
  }
}
