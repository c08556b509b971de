/*
 * Process-wide holder for the next playback request: callers fill it through init and playVid or
 * playUrl, and PlayerActivity reads the stored play type, vid, url, uin and video-type code back
 * once launchPlayer starts it. The video SDK is set up at most once, by whichever of init or
 * launchPlayer first runs on a supported device. Each play call overwrites the previous request's
 * fields, but a url play leaves the old vid and uin in place.
 */
package com.tencent.video.player;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.video.player.activity.PlayerActivity;
import com.tencent.video.player.utils.VideoPlayerUtils;

public class VideoPlayer
{
  private static volatile VideoPlayer instance = null;
  public static final String TAG = VideoPlayer.class.getSimpleName();
  private PlayerManager.PlayType playType;
  private String sourceId;
  private boolean playerActive = false;
  private OnPlayChangeListener playChangeListener = null;
  private boolean sdkInitialized = false;
  private long uin;
  private String vid;
  private String url;
  private String appKey;
  private int videoType;

  protected VideoPlayer() { }

  /**
   * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
   * built instance, and the second check inside the lock stops two threads from both creating one.
   */
  public static VideoPlayer getInstance()
  {
    if (instance == null)
      synchronized (VideoPlayer.class)
      {
        if (instance == null)
          instance = new VideoPlayer();
      }
    return instance;
  }

  /**
   * Maps the enum to the SDK's integer play type: LIVE gives 1, while VOD and the default branch
   * give 2; PlayerActivity reports code 1 as "live" and anything else as "vod".
   */
  public void setVideoType(PlayerManager.VideoType videoType)
  {
    switch (videoType)
    {
    default:
      this.videoType = 2;
      return;
    case VIDEO_TYPE_VOD:
      this.videoType = 2;
      return;
    case VIDEO_TYPE_LIVE:
      this.videoType = 1;
      return;
    }
  }

  public long getUin()
  {
    return this.uin;
  }

  public int getVideoType()
  {
    return this.videoType;
  }

  public String getVid()
  {
    return this.vid;
  }

  public String getUrl()
  {
    return this.url;
  }

  private void initSdk(Context context)
  {
    if (!this.sdkInitialized)
    {
      this.sdkInitialized = true;
      // The main thread is expected to have thread id 1
      if (Thread.currentThread().getId() != 1L)
        throw new RuntimeException("The Video Player must be initial in main thread");
      TVK_SDKMgr.setOnLogListener(new PlayerLogListener());
      TVK_SDKMgr.initSdk(context, this.appKey, "");
    }
  }

  /**
   * Stores the app key first, since initSdk passes it to TVK_SDKMgr; on an unsupported device
   * nothing else happens and the SDK stays uninitialized.
   */
  public void init(Context context, String appKey)
  {
    this.appKey = appKey;
    if (VideoPlayerUtils.isDeviceSupported())
    {
      initSdk(context);
      return;
    }
  }

  public void playVid(Context context, String sourceId, String vid, PlayerManager.VideoType videoType, long uin)
  {
    this.playType = PlayerManager.PlayType.PLAY_TYPE_VID;
    prepareVid(context, sourceId, vid, videoType, uin);
  }

  private void prepareVid(Context context, String sourceId, String vid, PlayerManager.VideoType videoType, long uin)
  {
    // Drops any listener left over from an earlier request before the new vid play starts.
    this.playChangeListener = null;
    setVideoType(videoType);
    this.uin = uin;
    this.sourceId = sourceId;
    this.vid = vid;
    launchPlayer(context);
  }

  public void playUrl(Context context, String sourceId, String url)
  {
    setVideoType(PlayerManager.VideoType.VIDEO_TYPE_VOD);
    this.playType = PlayerManager.PlayType.PLAY_TYPE_URL;
    this.url = url;
    this.sourceId = sourceId;
    launchPlayer(context);
  }

  public PlayerManager.PlayType getPlayType()
  {
    return this.playType;
  }

  /**
   * On a supported device this makes sure the SDK is initialized and opens PlayerActivity, which
   * pulls its parameters from this singleton; otherwise only a short toast saying the device is
   * unsupported appears.
   */
  private void launchPlayer(Context context)
  {
    if (VideoPlayerUtils.isDeviceSupported())
    {
      initSdk(context);
      Intent intent = new Intent();
      intent.setClass(context, PlayerActivity.class);
      context.startActivity(intent);
      return;
    }
    Toast.makeText(context, "暂不支持该类型设备播放！", 0).show();
  }

  public VideoPlayer.OnPlayChangeListener getPlayChangeListener()
  {
    return this.playChangeListener;
  }

  public void setPlayerActive(boolean paramBoolean)
  {
    this.playerActive = paramBoolean;
  }

  public abstract interface OnPlayChangeListener
  {
    public abstract void onPlayStateChanged(VideoPlayer.PlayerState paramPlayerState, long paramLong);
  }

  public static enum PlayerState
  {
    RESUM,
    PAUSE
  }
}
