/*
 * Base for units of work. run wraps the subclass's execute between two timestamp captures, then
 * logs both times and the elapsed milliseconds at debug level.
 */
package com.tencent.dnf.task;

import com.tencent.common.log.TLog;

public abstract class Task
{
	private long startTime;// 任务开始时间
	private long endTime;// 任务结束时间

	public void run()
	{
		markStart();
		// If execute throws, markEnd is skipped, so no end time is logged.
		execute();
		markEnd();
	}

	/**
	 * 任务计时开始
	 */
	protected void markStart()
	{
		startTime = System.currentTimeMillis();
		TLog.debug("Task", "Task(" + this + "):start time = " + startTime);
	}

	/**
	 * 任务计时结束
	 */
	protected void markEnd()
	{
		endTime = System.currentTimeMillis();
		TLog.debug("Task", "Task(" + this + "):end time = " + endTime + " , execute time = " + (endTime - startTime));
	}

	/**
	 * 执行任务
	 */
	protected abstract void execute();
}
