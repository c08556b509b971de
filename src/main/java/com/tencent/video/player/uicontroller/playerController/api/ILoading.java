package com.tencent.video.player.uicontroller.playerController.api;

import android.view.ViewGroup;

/**
 * The loading indicator shown while the player buffers.
 */
public interface ILoading {
    void addViewTo(ViewGroup parent);

    void removeViewFrom(ViewGroup parent);

    void setViewVisibility(int visibility);

    void start();

    void stop();
}
