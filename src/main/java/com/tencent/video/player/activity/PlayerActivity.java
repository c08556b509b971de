/*
 * Full-screen landscape activity that plays the request stored in the VideoPlayer singleton
 * through the TVK media player. onCreate runs a fixed sequence: read the request, build the player
 * and video view, wrap them in a UIController, attach listeners, cache the network type, report
 * the play, then try to start. After the video is prepared, a connectivity receiver watches for a
 * switch to mobile data and pauses playback behind a prompt. onPause and onResume pair timed
 * analytics events and play-state callbacks, and onDestroy stops the player while remembering the
 * position of non-live videos.
 */
package com.tencent.video.player.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.common.base.QTActivity;
import com.tencent.common.mta.MtaHelper;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.video.player.PlayerManager;
import com.tencent.video.player.R;
import com.tencent.video.player.VideoPlayer;
import com.tencent.video.player.uicontroller.UIController;
import com.tencent.video.player.uicontroller.config.UIconfig;
import com.tencent.video.player.utils.VideoPlayerUtils;

import java.util.Properties;

public class PlayerActivity extends QTActivity
{
  private String vid;
  private int videoType;
  private PlayerManager.PlayType playType;
  private String url;
  ViewGroup playerContainer;
  UIController uiController;
  Dialog networkDialog;
  /**
   * Last network type seen: first from VideoPlayerUtils in onCreate, then set to the active type
   * by the receiver when the connection switches to mobile.
   */
  private int networkType;
  /**
   * Null when the SDK offers no proxy factory or creation fails; methods that call into it check
   * it first.
   */
  TVK_IMediaPlayer mediaPlayer = null;
  private TVK_UserInfo userInfo = null;
  private TVK_PlayerVideoInfo videoInfo = null;
  private PlayerActivity.NetworkBroadcastReceiver networkReceiver = new PlayerActivity.NetworkBroadcastReceiver();
  private boolean receiverRegistered = false;
  /**
   * Set once the video is prepared; until then onResume does not register the connectivity
   * receiver.
   */
  private boolean networkWatchStarted = false;
  private IntentFilter intentFilter = new IntentFilter();
  /**
   * Once the user confirms the mobile-data dialog this stays true for the activity's life,
   * suppressing both the start-time check and the receiver's prompt.
   */
  boolean mobileDataAllowed = false;
  /**
   * Start position passed to the controller and to the player on open; filled by releasePlayer,
   * and 0 for live streams or a fresh activity.
   */
  private long lastPosition = 0L;
  private TVK_IProxyFactory proxyFactory = null;
  private String uin;
  private IVideoViewBase videoView = null;
  TVK_IMediaPlayer.OnVideoPreparedListener videoPreparedListener = new PreparedListener(this);
  TVK_IMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
  private String description;

  private void showMobileNetworkDialog()
  {
    // Shown unless the controller is in VIDEO_ERROR; the dialog is built once and reused, and
    // isShowing keeps an already visible dialog from being shown again.
    if ((this.uiController == null) || (this.uiController.getPlayState() != UIController.PLAY_STATE.VIDEO_ERROR))
    {
      if (this.networkDialog == null)
        this.networkDialog = new AlertDialog.Builder(this).setTitle("\u7f51\u7edc\u63d0\u793a").setMessage("你正处于非WLAN网络环境中，是否继续？").setPositiveButton("确定", new NetworkDialogConfirmListener(this)).setNegativeButton("取消", new NetworkDialogCancelListener(this)).create();

      if (!this.networkDialog.isShowing())
        this.networkDialog.show();
    }
  }

  private void releasePlayer()
  {
    try
    {
      if (this.mediaPlayer != null)
      {
        // Reset before reading, so a live stream, or an exception from getCurrentPostion, leaves 0
        // rather than an older position.
        this.lastPosition = 0L;
        // Live streams have no resume position
        if (this.videoType != 1)
          this.lastPosition = this.mediaPlayer.getCurrentPostion();
        this.mediaPlayer.stop();
      }
      if (this.uiController != null)
        this.uiController.stopPlaying();
    }
    catch (Exception e)
    {
      // Errors are only printed, so onDestroy still goes on to mark the player inactive.
      e.printStackTrace();
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Reports PAUSE with the current position, 0 when no player exists, to the singleton's
    // listener if one is set.
    if (VideoPlayer.getInstance().getPlayChangeListener() != null)
    {
      long l = 0L;
      if (this.mediaPlayer != null)
        l = this.mediaPlayer.getCurrentPostion();
      VideoPlayer.getInstance().getPlayChangeListener().onPlayStateChanged(VideoPlayer.PlayerState.PAUSE, l);
    }
    unregisterNetworkReceiver();
    // mIsAutoPlay is static UIconfig state read by onVideoPrepared; it turns false here only when
    // the player is already paused, and onCreate sets it true again for a new activity.
    if ((this.mediaPlayer != null) && (this.mediaPlayer.isPauseing()))
      UIconfig.mIsAutoPlay = false;
    else
      UIconfig.mIsAutoPlay = true;
    if (this.uiController != null)
      this.uiController.pauseVideo();
    if (this.videoView != null)
      this.videoView.onPaused();
    dismissNetworkDialog();
    // Ends the timed analytics event started in onResume; both sides build their properties from
    // the same fields, so start and end match.
    Properties localProperties = buildReportProperties();
    if (localProperties != null)
      MtaHelper.trackEventEnd("视频浏览时长", localProperties);
  }

  private void dismissNetworkDialog()
  {
    if ((this.networkDialog != null) && (this.networkDialog.isShowing()))
      this.networkDialog.dismiss();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Unregistering first keeps connectivity broadcasts away from a player that is being stopped;
    // releasePlayer then saves the position and stops playback.
    unregisterNetworkReceiver();
    releasePlayer();
    VideoPlayer.getInstance().setPlayerActive(false);
  }

  final void registerNetworkReceiver()
  {
    // The flag keeps the receiver from being registered twice.
    if (!this.receiverRegistered)
    {
      this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      registerReceiver(this.networkReceiver, this.intentFilter);
      this.receiverRegistered = true;
    }
  }

  private void unregisterNetworkReceiver()
  {
    // The flag skips unregisterReceiver when nothing is registered, since that call throws
    // IllegalArgumentException for an unknown receiver.
    if (this.receiverRegistered)
    {
      unregisterReceiver(this.networkReceiver);
      this.receiverRegistered = false;
    }
  }

  private boolean shouldShowMobileDialog()
  {
    // True only when mobile data is not yet allowed, the active network is connected mobile (type
    // 0 is ConnectivityManager.TYPE_MOBILE) and the type cached by refreshNetworkType is 1; no
    // active network gives false.
    NetworkInfo localNetworkInfo = ((ConnectivityManager)getSystemService("connectivity")).getActiveNetworkInfo();
    return (!this.mobileDataAllowed) && (localNetworkInfo != null) && (localNetworkInfo.isAvailable()) && (localNetworkInfo.isConnected()) && (localNetworkInfo.getType() == 0) && (this.networkType == 1);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Re-registers the receiver removed in onPause, but only once the video has been prepared.
    if (this.networkWatchStarted)
      registerNetworkReceiver();
    if (this.videoView != null)
      this.videoView.onResume();
    // Starts the timed analytics event that onPause ends.
    Properties localProperties = buildReportProperties();
    if (localProperties != null)
      MtaHelper.trackEventStart("视频浏览时长", localProperties);
    if (VideoPlayer.getInstance().getPlayChangeListener() != null)
    {
      long l = 0;
      if (this.mediaPlayer != null)
        l = this.mediaPlayer.getCurrentPostion();
      VideoPlayer.getInstance().getPlayChangeListener().onPlayStateChanged(VideoPlayer.PlayerState.RESUM, l);
    }
  }

  private void refreshNetworkType()
  {
    this.networkType = VideoPlayerUtils.getNetworkType(this.activity);
  }

  @Override
  protected void onCreate()
  {
    super.onCreate();
    setContentView(R.layout.activity_player);
    // Flags 128 and 1024 are FLAG_KEEP_SCREEN_ON and FLAG_FULLSCREEN; orientation 6 is
    // SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
    getWindow().addFlags(128);
    getWindow().addFlags(1024);
    if (getRequestedOrientation() != 6)
      setRequestedOrientation(6);
    // Order matters: readPlayParams fills the vid and videoType that initPlayer copies into
    // TVK_PlayerVideoInfo, and setupUIController needs the player and video view that initPlayer
    // creates.
    readPlayParams();
    initPlayer();
    setupUIController();
    setPlayerListeners();
    refreshNetworkType();
    mtaReportVideoPlay();
    Intent localIntent = new Intent();
    localIntent.setAction("action_play_video");
    sendBroadcast(localIntent);
    VideoPlayer.getInstance().setPlayerActive(true);
    // Autoplay is reset to true for every new activity; resumeOrStart(true) may still stop at the
    // mobile-data dialog instead of opening the video.
    UIconfig.mIsAutoPlay = true;
    resumeOrStart(true);
  }

  private void setupUIController()
  {
    // Does nothing when the player container wasn't found; the controller is created and bound to
    // the video view and player only once, while initController runs on every call with the
    // current start position.
    if (this.playerContainer != null)
    {
      if (this.uiController == null)
      {
        this.uiController = new UIController(this);
        this.uiController.attachTo((ViewGroup)this.videoView, this.mediaPlayer);
        if (this.controllerClickListener != null)
          this.uiController.setOnControllerClickListener(this.controllerClickListener);
      }
      this.uiController.initController(this, this.userInfo, this.videoInfo, "", this.lastPosition, 0L);
    }
  }

  private void initPlayer()
  {
    try
    {
      this.playerContainer = ((ViewGroup)findViewById(R.id.player));
      // getProxyFactory can return null, in which case no player or view is created and later
      // steps see nulls.
      this.proxyFactory = TVK_SDKMgr.getProxyFactory();
      if (this.proxyFactory != null)
      {
        this.mediaPlayer = this.proxyFactory.createMediaPlayer(this, null);
        this.videoView = this.proxyFactory.createVideoView(this);
        if (this.mediaPlayer != null)
        {
          if (this.userInfo == null)
          {
            // Only the uin identifies the user; the login cookie is left empty.
            this.userInfo = new TVK_UserInfo();
            this.userInfo.setLoginCookie("");
            this.userInfo.setUin(this.uin);
          }
          if (this.videoInfo == null)
          {
            this.videoInfo = new TVK_PlayerVideoInfo();
            this.videoInfo.setDrm(false);
            // setPlayType receives the code from VideoPlayer.setVideoType (1 live, 2 VOD); a local
            // play never reads it, so 0 is passed.
            this.videoInfo.setPlayType(this.videoType);
            if (!TextUtils.isEmpty(this.vid))
            {
              this.videoInfo.setVid(this.vid);
              this.videoInfo.setCid(this.vid);
            }
          }
          // -16777216 is 0xFF000000, opaque black, and (-1, -1) is MATCH_PARENT in both
          // directions, so the video view fills the black container.
          this.playerContainer.setBackgroundColor(-16777216);
          ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(-1, -1);
          View localView = (View)this.videoView;
          localView.setLayoutParams(localLayoutParams);
          localView.setVisibility(View.VISIBLE);
          this.playerContainer.addView(localView);
          // controllerClickListener is already built here, since field initializers run when the
          // activity is constructed, before onCreate.
          this.mediaPlayer.attachControllerView();
          this.mediaPlayer.setOnControllerClickListener(this.controllerClickListener);
        }
      }
    }
    catch (Exception e)
    {
      // Exceptions are only printed; onCreate then continues with whatever was created.
      e.printStackTrace();
    }
  }

  private void setPlayerListeners()
  {
    // Prepared and completion callbacks go to listener objects built with this activity.
    if (this.mediaPlayer == null)
      return;
    this.mediaPlayer.setOnVideoPreparedListener(this.videoPreparedListener);
    this.mediaPlayer.setOnCompletionListener(this.completionListener);
  }

  private void readPlayParams()
  {
    this.playType = VideoPlayer.getInstance().getPlayType();
    // Kept as a string because both TVK_UserInfo.setUin and the analytics properties take it that
    // way.
    this.uin = Long.toString(VideoPlayer.getInstance().getUin());
    if (this.playType == null)
    {
      Toast.makeText(this, "未指定播放视频类型！", 0).show();
      // finish() only schedules closing; onCreate still runs its remaining steps after this
      // returns.
      finish();
      return;
    }
    switch (this.playType)
    {
    case PLAY_TYPE_VID:
      this.vid = VideoPlayer.getInstance().getVid();
      this.videoType = VideoPlayer.getInstance().getVideoType();
      this.description = "vid";
      break;
    case PLAY_TYPE_URL:
      this.videoType = VideoPlayer.getInstance().getVideoType();
      this.url = VideoPlayer.getInstance().getUrl();
      this.description = "byUrl";
      break;
    // A local play reads only the url, so videoType keeps its default 0.
    case PLAY_TYPE_LOCAL:
      this.url = VideoPlayer.getInstance().getUrl();
      this.description = "local";
      break;
    case PLAY_TYPE_OFFLINE:
      this.vid = VideoPlayer.getInstance().getVid();
      this.videoType = VideoPlayer.getInstance().getVideoType();
      this.description = "offline";
      break;
    default:
      break;
    }
    // description labels the source in analytics; the default branch sets none, so it falls back
    // to "unkown".
    if (this.description == null)
      this.description = "unkown";
  }

  /**
   * isPause true runs the mobile-data check first, as onCreate does; the confirm listener passes
   * false to skip it. In PLAY_IDLE the player is opened with the controller's current definition;
   * if the player is paused, the controller is told to start; otherwise nothing happens.
   */
  protected void resumeOrStart(boolean isPause)
  {
    if (this.mediaPlayer != null)
      try
      {
        if ((isPause) && (shouldShowMobileDialog()))
        {
          showMobileNetworkDialog();
          return;
        }
        if (this.uiController.getPlayState() == UIController.PLAY_STATE.PLAY_IDLE)
        {
          String definition = "";
          if (this.uiController != null)
            definition = this.uiController.getCurrentDefn();
          openWithDefinition(definition);
          return;
        }
        if (this.mediaPlayer.isPauseing())
        {
          this.uiController.informStartPlay();
          return;
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
  }

  /**
   * VID and OFFLINE plays open by vid with the user and video info, URL and LOCAL plays open by
   * url, and an empty vid or url opens nothing. Each path first points the player at videoView and
   * starts from lastPosition.
   */
  private void openWithDefinition(String definition)
  {
    if ((this.playType == PlayerManager.PlayType.PLAY_TYPE_VID) || (this.playType == PlayerManager.PlayType.PLAY_TYPE_OFFLINE))
    {
      if (!TextUtils.isEmpty(this.vid))
      {
        this.mediaPlayer.updatePlayerVideoView(this.videoView);
        this.mediaPlayer.openMediaPlayer(this, this.userInfo, this.videoInfo, definition, this.lastPosition, 0L);
      }
    }
    else if (((this.playType == PlayerManager.PlayType.PLAY_TYPE_URL) || (this.playType == PlayerManager.PlayType.PLAY_TYPE_LOCAL)) && (!TextUtils.isEmpty(this.url)))
    {
      this.mediaPlayer.updatePlayerVideoView(this.videoView);
      this.mediaPlayer.openMediaPlayerByUrl(this, this.url, this.lastPosition, 0L);
    }
  }

  /**
   * Sends a one-off play event with uin, vid or url, and live or vod taken from the singleton's
   * code (1 is live). Properties.setProperty rejects null values, so a missing vid or url throws
   * and the catch drops the whole event.
   */
  public void mtaReportVideoPlay()
  {
    try
    {
      Properties localProperties = new Properties();
      localProperties.setProperty("uin", this.uin);
      switch (this.playType)
      {
      case PLAY_TYPE_VID:
        localProperties.setProperty("vid", this.vid);
        break;
      case PLAY_TYPE_URL:
      case PLAY_TYPE_LOCAL:
        localProperties.setProperty("url", this.url);
        break;
      default:
        break;
      }
      if (VideoPlayer.getInstance().getVideoType() == 1)
        localProperties.setProperty("type", "live");
      else
        localProperties.setProperty("type", "vod");
      MtaHelper.reportEvent("视频播放", localProperties);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Unlike mtaReportVideoPlay this adds the url only for URL plays, not LOCAL ones, and it adds a
   * description. On a null value the catch keeps the keys already set, so the timed event is still
   * sent with fewer keys.
   */
  private Properties buildReportProperties()
  {
    Properties localProperties = new Properties();
    try
    {
      localProperties.put("description", this.description);
      localProperties.setProperty("uin", this.uin);
      switch (this.playType)
      {
      case PLAY_TYPE_VID:
        localProperties.setProperty("vid", this.vid);
        break;
      case PLAY_TYPE_URL:
        localProperties.setProperty("url", this.url);
        break;
      default:
        break;
      }
      if (VideoPlayer.getInstance().getVideoType() == 1)
        localProperties.setProperty("type", "live");
      else
        localProperties.setProperty("type", "vod");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return localProperties;
  }

  /**
   * Initialized, like the fields above, when the activity is constructed, so it is ready before
   * onCreate reads it.
   */
  private TVK_IMediaPlayer.OnControllerClickListener controllerClickListener = new ControllerClickListener(this);

  /**
   * Post-play recommendation panel, when one is attached. While it is on, the activity stays open
   * after playback ends.
   */
  interface Recommend
  {
    boolean getRecommandState();
  }

  Recommend recommend;

  /**
   * Runs on the UI thread once the video is prepared: playback starts unless it was paused when
   * the activity last left the foreground. From then on a switch to mobile data pauses playback
   * and asks first.
   */
  final void onVideoPrepared()
  {
    // The flag lets onResume re-register the receiver after each later pause.
    this.networkWatchStarted = true;
    registerNetworkReceiver();
    if (UIconfig.mIsAutoPlay)
      this.uiController.informStartPlay();
  }

  /**
   * Receives CONNECTIVITY_CHANGE only while registered: from video preparation until onPause, and
   * again after each onResume.
   */
  protected class NetworkBroadcastReceiver extends BroadcastReceiver
  {
    protected NetworkBroadcastReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      if ((intent != null) && (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")))
      {
        NetworkInfo info = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (info != null)
        {
          int type = info.getType();
          // Switched to mobile data: pause and ask the user before continuing
          if ((!PlayerActivity.this.mobileDataAllowed) && (info.isAvailable()) && (info.isConnected()) && (type == 0) && (type != PlayerActivity.this.networkType))
          {
            // Example: cached type 1 and a broadcast of type 0 pause playback, show the dialog and
            // cache 0; a second type-0 broadcast then fails type != networkType and does nothing.
            PlayerActivity.this.networkType = type;
            if (PlayerActivity.this.uiController != null)
              PlayerActivity.this.uiController.pauseVideo();
            PlayerActivity.this.showMobileNetworkDialog();
          }
        }
      }
    }
  }
}
