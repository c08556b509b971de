/*
 * Runs on the UI thread after a reply fails with a server error. It re-enables the send control,
 * then shows the server's message as a toast, or a generic post-failed message when that text is
 * null or empty.
 */
package com.tencent.dnf.web;

import android.text.TextUtils;

import com.tencent.dnf.util.TToast;

class ReplyErrorRunnable implements Runnable
{
	final CommentReplySubmitHandler owner;
	final String errorCode;
	ReplyErrorRunnable(CommentReplySubmitHandler owner,final String errorCode)
	{
		this.owner = owner;
		this.errorCode = errorCode;
	}
	@Override
	public void run()
	{
		owner.activity.setSendEnabled(true);
		if(!TextUtils.isEmpty(errorCode)){
			TToast.show(owner.activity.activity, errorCode, true);
		}else{
			TToast.show(owner.activity.activity, "发表评论失败", true);
		}
	}
}
