/*
 * Runs on the UI thread and calls the activity's onVideoPrepared through the listener that created
 * it.
 */
package com.tencent.video.player.activity;

class PreparedRunnable
    implements Runnable
{

    PreparedRunnable(PreparedListener listener)
    {
        preparedListener = listener;
    }

    public void run()
    {
        preparedListener.activity.onVideoPrepared();
    }

    final PreparedListener preparedListener;
}
