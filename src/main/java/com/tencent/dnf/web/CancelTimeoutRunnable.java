/*
 * Removes the fragment's pending timeoutTask from its handler, so that callback no longer runs
 * once this has run.
 */
package com.tencent.dnf.web;

class CancelTimeoutRunnable
    implements Runnable
{
  final WebViewFragment.FragmentLoadListener task;

  CancelTimeoutRunnable(WebViewFragment.FragmentLoadListener task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    task.fragment.handler.removeCallbacks(task.fragment.timeoutTask);
  }

}
