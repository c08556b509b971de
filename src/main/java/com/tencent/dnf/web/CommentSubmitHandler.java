/*
 * Receives the outcome of a new-comment submission and moves it onto the activity's UI thread.
 * Results go to SubmitResultRunnable and server errors to SubmitErrorRunnable. A network error
 * re-enables sending and shows the shared network-error message directly on the calling thread.
 */
package com.tencent.dnf.web;

import com.tencent.dnf.base.OperationHandler;
import com.tencent.qt.qtl.ui.util.UIUtil;

class CommentSubmitHandler extends OperationHandler<Boolean>
{
	final CommentInputActivity activity;
	CommentSubmitHandler(CommentInputActivity activity)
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
		activity.runOnUiThread(new SubmitResultRunnable(this,result,data));
	}

	@Override
	public void onError(final int result, final String errorCode)
	{
		activity.runOnUiThread(new SubmitErrorRunnable(this,errorCode));
	}
	
}
