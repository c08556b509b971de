/*
 * Maps player controller buttons onto the activity: both back actions close it, the full-screen
 * button switches it to landscape full screen, and the cache, attention, reopen and feedback
 * clicks do nothing.
 */
package com.tencent.video.player.activity;

import android.view.ViewGroup;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

class ControllerClickListener implements TVK_IMediaPlayer.OnControllerClickListener
{

    ControllerClickListener(PlayerActivity playeractivity)
    {
        activity = playeractivity;
    }

    @Override
    public void onCacheClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
    }

    @Override
    public void onBackClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
        activity.finish();
    }

    @Override
    public void onAttationClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
    }

    @Override
    public void onBackOnFullScreenClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
        activity.finish();
    }

    @Override
    public void onReopenClick(TVK_NetVideoInfo.RecommadInfo recommandinfo)
    {
    }

    @Override
    public void onFullScreenClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE, and 1024 is WindowManager
        // FLAG_FULLSCREEN, which hides the status bar.
        activity.setRequestedOrientation(0);
        activity.getWindow().setFlags(1024, 1024);
        ViewGroup.LayoutParams layoutparams = activity.playerContainer.getLayoutParams();
        // -1 is MATCH_PARENT, so the container fills its parent; the params are set back so the
        // layout picks up the new size.
        layoutparams.width = -1;
        layoutparams.height = -1;
        activity.playerContainer.setLayoutParams(layoutparams);
    }

    @Override
    public void onFeedbackClick(TVK_PlayerVideoInfo tvkplayervideoinfo)
    {
    }

    final PlayerActivity activity;
}
