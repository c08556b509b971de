package com.tencent.video.player.uicontroller.playerController.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.video.player.uicontroller.UIControllerListener;

/**
 * The player's controls: play/pause, progress, full screen and the comment overlay (danmu).
 */
public interface IMediaControllerView {
    void addViewTo(ViewGroup parent);

    void setViewVisibility(int visibility);

    /** Starts updating the progress every second. */
    void playTimer();

    void stopTimer();

    /** Readies the controls for a new playback. */
    void startInit(Context activityContext);

    void updateView(boolean isFull);

    void preparedDanmu(boolean prepared);

    void setListener(UIControllerListener listener);

    /** A touch on the player; true when used. */
    boolean dealTouch(MotionEvent event);

    void pausePlaying();

    void resumePlaying();
}
