/*
 * Receives the outcome of a reply submission and moves it onto the activity's UI thread. Results
 * go to ReplyResultRunnable and server errors to ReplyErrorRunnable. A network error re-enables
 * sending and shows the shared network-error message directly on the calling thread.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.base.OperationHandler;
import com.tencent.qt.qtl.ui.util.UIUtil;

class CommentReplySubmitHandler extends OperationHandler<Boolean>
{
	final CommentInputActivity activity;
	CommentReplySubmitHandler(CommentInputActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void showNetworkError()
	{
		activity.setSendEnabled(true);
		UIUtil.showNetworkError(activity.activity);
	}

	@Override
	public void onResult(final int result, final Boolean data)
	{
		activity.runOnUiThread(new ReplyResultRunnable(this,result,data));
	}

	@Override
	public void onError(final int result, final String errorCode)
	{
		activity.runOnUiThread(new ReplyErrorRunnable(this,errorCode));
	}
}
