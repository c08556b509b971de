/*
 * Checks the trimmed comment text when send is clicked and passes it to the activity's
 * sendComment. Empty text, or text of 1000 or more characters, shows a toast instead.
 */
package com.tencent.dnf.web;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.util.TToast;

class CommentSubmitClickListener
    extends SafeClickListener
{
  final BaseCommentInputActivity activity;

  CommentSubmitClickListener(BaseCommentInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v)
  {
    String content = activity.inputEdit.getText().toString().trim();
    int contentLength = content.length();
    // Length is measured after trimming, so whitespace-only input counts as empty; 999 characters
    // pass and 1000 do not.
    if (contentLength == 0)
    {
      TToast.show(activity.activity, "请输入发表内容", false);
    }
    else if (contentLength >= 1000)
    {
      TToast.show(activity.activity, "你输入的评论内容太长，请保持在1000字以内", false);
    }
    // ignore repeated sends within one second
    else if (System.currentTimeMillis() - activity.lastEditTime > 1000L)
    {
      // Send is disabled first, and lastEditTime is stamped after sendComment so the next tap is
      // timed from now.
      activity.setSendEnabled(false);
      activity.sendComment(content);
      activity.lastEditTime = System.currentTimeMillis();
    }
  }
}
