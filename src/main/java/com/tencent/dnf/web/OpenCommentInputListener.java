/*
 * Opens the comment input screen for the detail activity's comment id and title. It passes a
 * detail uri built from the URL-encoded page url, so the input screen can point back to this page.
 */
package com.tencent.dnf.web;

import android.view.View;

import java.net.URLEncoder;

class OpenCommentInputListener
    implements View.OnClickListener

{
  final InfoDetailActivity activity;

  OpenCommentInputListener(InfoDetailActivity act)
  {
    activity = act;
  }

  @Override
  public void onClick(View view)
  {
    // The one-argument URLEncoder.encode uses the platform's default charset.
    String referUrl = URLEncoder.encode(activity.url);
    // the detail uri opens on the comment tab (index 1)
    CommentInputActivity.launchActivity(activity.activity, activity.commentAppId, 
            activity.commentId, 
            "", 
            "", 
            activity.commentTitle, 
            InfoDetailActivity.buildDetailUri(referUrl, activity.title, 
            activity.tabTitle, 1, null));
  }
}
