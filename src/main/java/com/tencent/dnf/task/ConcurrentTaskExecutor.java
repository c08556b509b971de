/*
 * Drains the inherited task list on the calling thread, one task after another, in the order they
 * were added.
 */
package com.tencent.dnf.task;

/**
 * 在当前线程依次执行所有任务，阻塞直到全部任务执行结束
 * 
 * 
 */
public class ConcurrentTaskExecutor extends TaskExecutor
{

	public void runAll()
	{
		Task task;
		while(hasNext())
		{
			task = nextTask();
			try
			{
				// An exception from one task is printed and the loop goes on to the next task.
				task.run();
			} catch(Exception e)
			{
				e.printStackTrace();
			}
		}

	}

}
