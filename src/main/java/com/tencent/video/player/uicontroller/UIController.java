package com.tencent.video.player.uicontroller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.video.player.VideoPlayer;

/**
 * Puts the player's controls (a UIManager) over a video view and keeps the play state they act
 * on. Its controls reach the player through PlayerControlListener; loading is shown and hidden through
 * LoadingStateRunnable on the main thread.
 */
public class UIController {

    public enum PLAY_STATE {
        PLAY_IDLE,
        VIDEO_START,
        VIDEO_PREPARED,
        VIDEO_PLAYING,
        VIDEO_ERROR
    }

    /** buffering codes: show the loading view, hide it */
    static final int MSG_SHOW_LOADING = 21;
    static final int MSG_HIDE_LOADING = 22;

    final Context mContext;
    TVK_IMediaPlayer mMediaPlayer;
    PLAY_STATE mPlay_State = PLAY_STATE.PLAY_IDLE;
    TVK_IMediaPlayer.OnControllerClickListener mOnControllerClickListener;
    VideoInfoUI mVideoInfoUI;
    UIManager mUiManager;
    ViewGroup mGroupView;
    /** The last buffering code, read by LoadingStateRunnable. */
    int mMsg;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UIControllerListener mListener = new PlayerControlListener(this);

    public UIController(Context context) {
        this.mContext = context;
        Utils.sDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Puts the controls over the video view, for the given player.
     */
    public void attachTo(ViewGroup videoView, TVK_IMediaPlayer mediaPlayer) {
        this.mGroupView = videoView;
        this.mMediaPlayer = mediaPlayer;
        this.mUiManager = new UIManager(mContext, mListener);
        this.mUiManager.setmActivityContext(mContext);
        if (videoView != null) {
            videoView.addView(mUiManager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnControllerClickListener(TVK_IMediaPlayer.OnControllerClickListener listener) {
        this.mOnControllerClickListener = listener;
    }

    /**
     * A new clip to play from startPosition: the controls wait for it with the loading view.
     */
    public void initController(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo,
            String definition, long startPosition, long skipEnd) {
        mVideoInfoUI = new VideoInfoUI(userInfo, videoInfo, definition, VideoPlayer.getInstance().getVideoType());
        mPlay_State = PLAY_STATE.PLAY_IDLE;
        buffering(MSG_SHOW_LOADING);
    }

    public PLAY_STATE getPlayState() {
        return mPlay_State;
    }

    public String getCurrentDefn() {
        return mVideoInfoUI == null ? "" : mVideoInfoUI.getmCurDefn().getmDefn();
    }

    /**
     * The clip is ready or paused: play it and show the controls.
     */
    public void informStartPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        mPlay_State = PLAY_STATE.VIDEO_PLAYING;
        buffering(MSG_HIDE_LOADING);
        if (mUiManager != null) {
            mUiManager.startPlay();
            mUiManager.resumePlaying();
        }
    }

    public void pauseVideo() {
        if (mMediaPlayer != null && mPlay_State == PLAY_STATE.VIDEO_PLAYING) {
            mMediaPlayer.pause();
            mPlay_State = PLAY_STATE.VIDEO_PREPARED;
            if (mUiManager != null) {
                mUiManager.pausePlaying();
            }
        }
    }

    public void stopPlaying() {
        mPlay_State = PLAY_STATE.PLAY_IDLE;
        if (mUiManager != null) {
            mUiManager.stopPlay(true);
        }
    }

    /**
     * Shows (MSG_SHOW_LOADING) or hides (MSG_HIDE_LOADING) the loading view, on the main thread.
     */
    void buffering(int msg) {
        mMsg = msg;
        mHandler.post(new LoadingStateRunnable(this));
    }
}
