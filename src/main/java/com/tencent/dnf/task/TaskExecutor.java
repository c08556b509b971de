/*
 * Keeps an ordered list of tasks and a cursor index that only moves forward, so each task is
 * handed out once.
 */
package com.tencent.dnf.task;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskExecutor
{
	/**
	 * Index of the next task to hand out. Tasks added later are still reached, because hasNext
	 * compares the index with the current list size.
	 */
	private int index;
	private List<Task> tasks = new ArrayList<Task>();

	public void add(Task task)
	{
		tasks.add(task);
	}

	protected Task currentTask()
	{
		if(index < tasks.size())
		{
			return tasks.get(index);
		}
		return null;
	}

	protected Task nextTask()
	{
		Task task = currentTask();
		index++;
		return task;
	}

	protected boolean hasNext()
	{
		return index < tasks.size();
	}

}
