/*
 * Task base that stores the Android Context passed to its constructor, for subclasses to use in
 * execute.
 */
package com.tencent.dnf.task;

import android.content.Context;

/**
 * 包含一个context对象的任务
 * 
 */
public abstract class WrappedContextTask extends Task
{
	protected Context context;

	public WrappedContextTask(Context context)
	{
		this.context = context;
	}
}
