/*
 * Applies a new-comment result on the UI thread for the CommentSubmitHandler's activity. The
 * activity is either closed as done, with its draft cleared, or left open for another attempt.
 */
package com.tencent.dnf.web;

import android.app.Activity;

import com.tencent.dnf.util.TToast;

class SubmitResultRunnable implements Runnable
{

	final CommentSubmitHandler owner;
	final int result;
	final Boolean data;
	SubmitResultRunnable(CommentSubmitHandler owner, final int result, final Boolean data)
	{
		this.owner = owner;
		this.result = result;
		this.data = data;
	}
	@Override
	public void run()
	{
		// Success needs result 0 and a non-null true data. Any failure re-enables sending.
		if(result == 0 && Boolean.TRUE.equals(data)){
			owner.activity.clearDraft();
			TToast.show(owner.activity.activity, "发表评论成功", true);
			// setResult has to come before finish for the caller to receive RESULT_OK.
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		}else{
			owner.activity.setSendEnabled(true);
			TToast.show(owner.activity.activity, "发表评论失败", true);
		}
	}

}
