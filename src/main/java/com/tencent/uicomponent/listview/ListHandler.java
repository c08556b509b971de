/*
 * Handler that calls the list view's onHandlerMessage for every message, whatever its contents,
 * then runs the default Handler processing.
 */
package com.tencent.uicomponent.listview;

import android.os.Handler;
import android.os.Message;

class ListHandler extends Handler
{
  final QTListView listView;

  ListHandler(QTListView paramQTListView)
  {
    this.listView = paramQTListView;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    this.listView.onHandlerMessage();
    super.handleMessage(paramMessage);
  }
}
