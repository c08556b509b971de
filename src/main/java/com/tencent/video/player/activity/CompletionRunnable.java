/*
 * On the UI thread, finishes the activity after playback completes, but only when recommend is
 * non-null and its getRecommandState() returns false; otherwise nothing happens.
 */
package com.tencent.video.player.activity;

class CompletionRunnable
    implements Runnable
{

    CompletionRunnable(CompletionListener listener)
    {
        completionListener = listener;
    }

    public void run()
    {
        if (completionListener.activity.recommend != null && !completionListener.activity.recommend.getRecommandState())
        {
            completionListener.activity.finish();
            return;
        } else
        {
            return;
        }
    }

    final CompletionListener completionListener;
}
