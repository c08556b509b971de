/*
 * Reacts to the player's completion callback by posting a CompletionRunnable to the activity's UI
 * thread, where the decision to close the activity is made.
 */
package com.tencent.video.player.activity;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class CompletionListener implements TVK_IMediaPlayer.OnCompletionListener
{

    CompletionListener(PlayerActivity playeractivity)
    {
        activity = playeractivity;
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer mediaplayer)
    {
        activity.runOnUiThread(new CompletionRunnable(this));
    }

    final PlayerActivity activity;
}
