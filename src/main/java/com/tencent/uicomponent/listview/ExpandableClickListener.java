/*
 * Click listener that forwards every click, ignoring which view was clicked, to the expandable
 * list view's handleViewClick.
 */
package com.tencent.uicomponent.listview;

import android.view.View;

class ExpandableClickListener
  implements View.OnClickListener
{
  final QTExpandableListView listView;

  ExpandableClickListener(QTExpandableListView paramQTExpandableListView)
  {
    this.listView = paramQTExpandableListView;
  }

  @Override
  public void onClick(View paramView)
  {
    this.listView.handleViewClick();
  }
}
