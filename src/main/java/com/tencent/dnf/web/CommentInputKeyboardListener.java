/*
 * Watches keyboard visibility on the comment input layout. When the keyboard hides, it posts an
 * ActivityFinishRunnable, built from this listener, to the activity's UI thread; a shown keyboard
 * is ignored.
 */
package com.tencent.dnf.web;

import com.tencent.uicomponent.KeyboardObserverRelativeLayout;

class CommentInputKeyboardListener implements KeyboardObserverRelativeLayout.KeyboardActionListener
{
	final BaseCommentInputActivity activity;
	CommentInputKeyboardListener(BaseCommentInputActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onKeyboardHidden()
	{
		activity.runOnUiThread(new ActivityFinishRunnable(this));
	}
	@Override
	public void onKeyboardShown(int keyboardHeight)
	{
	}

}
