/*
 * Declares the calls the control bar makes back into the player. Play/pause, seek, danmu and
 * full-screen taps go out through it, and the bar polls getTotlePlayTime and getPlayPostion
 * through it once a second to draw progress.
 */
package com.tencent.video.player.uicontroller;

import android.view.MotionEvent;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.video.player.uicontroller.config.UIconfig;

/**
 * What the player's controls ask of the player. Times are in milliseconds.
 */
public interface UIControllerListener {
    /** true resumes playback, false pauses it. */
    void startPlayOnClick(boolean pausing);

    void startDanmuOnClick(boolean danmuIs);

    /**
     * Called when a seek-bar drag ends, with the bar's progress; the bar's maximum is the clip
     * length, so time is a position in the clip.
     */
    void seekPlayOnClick(int time);

    long getPlayPostion();

    void fullScreenOnClick();

    long getTotlePlayTime();

    void preLoading();

    VideoInfoUI getVideoInfoUI();

    int getTryTime();

    void reOpen(int reOpenTime, String cid, String definitionString, TVK_NetVideoInfo.RecommadInfo info);

    void UIClickResponse(UIconfig.RESPANSESTATE tag);

    void exitFullScreen();

    void setVideoScaleParam(int textureWidth, int textureHeight, float angle);

    void setXYaxis(int value);

    void CaptureImage(String imagePath, String imageFileName);

    void startDanmu();

    void stopDanmu();

    boolean onTouch(MotionEvent event);

    void hideLoading();
}
