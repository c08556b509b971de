/*
 * Applies a reply result on the UI thread. Result 0 with data TRUE clears the draft, shows a
 * success toast, sets RESULT_OK and finishes the activity. Any other pair, including null data,
 * shows a failure toast and re-enables sending.
 */
package com.tencent.dnf.web;

import android.app.Activity;

import com.tencent.dnf.util.TToast;

class ReplyResultRunnable implements Runnable
{

	final CommentReplySubmitHandler owner;
	final int result;
	final Boolean data;
	ReplyResultRunnable(CommentReplySubmitHandler owner, final int result, final Boolean data)
	{
		this.owner = owner;
		this.result = result;
		this.data = data;
	}
	@Override
	public void run()
	{
		if(result == 0 && Boolean.TRUE.equals(data)){
			owner.activity.clearDraft();
			TToast.show(owner.activity.activity, "发表评论成功", true);
		    // setResult has to come before finish for the caller to receive RESULT_OK.
		    owner.activity.setResult(Activity.RESULT_OK);
		    owner.activity.finish();
		}else{
			TToast.show(owner.activity.activity, "发表评论失败", true);
			owner.activity.setSendEnabled(true);
		}
	}

}
