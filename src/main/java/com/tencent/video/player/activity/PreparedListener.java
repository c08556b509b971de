/*
 * Forwards the player's video-prepared callback by posting a PreparedRunnable to the activity's UI
 * thread, so the activity's onVideoPrepared runs there.
 */
package com.tencent.video.player.activity;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class PreparedListener implements TVK_IMediaPlayer.OnVideoPreparedListener
{
    PreparedListener(PlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVideoPrepared(TVK_IMediaPlayer mediaplayer)
    {
        activity.runOnUiThread(new PreparedRunnable(this));
    }

    final PlayerActivity activity;
}
