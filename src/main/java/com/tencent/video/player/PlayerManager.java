/*
 * Enumerates playback sources and stream kinds; VideoPlayer.setVideoType turns VOD into code 2 and
 * LIVE into 1.
 */
package com.tencent.video.player;

public abstract interface PlayerManager
{
  public static enum PlayType
  {
    PLAY_TYPE_VID,
    PLAY_TYPE_URL,
    PLAY_TYPE_LOCAL,
    PLAY_TYPE_OFFLINE
  }

  public static enum VideoType
  {
    VIDEO_TYPE_VOD,
    VIDEO_TYPE_LIVE
  }
}
