/*
 * FrameLayout that hosts the player's overlays and switches between a media controller view, a
 * loading indicator and a Playerror error view. The style is captured from UIconfig at
 * construction, while mHaveController is read again on each call. Playback calls drive it:
 * startPlay re-adds the controller and starts its timer, stopPlay, tryPlayComplete and playerror
 * stop the timer, and playerror and tryPlayComplete clear every child. Every call on the
 * controller or the loading view is guarded by a null check.
 */
package com.tencent.video.player.uicontroller;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.video.player.uicontroller.config.UIconfig;
import com.tencent.video.player.uicontroller.playerController.api.ControllerViewFactoryCreate;
import com.tencent.video.player.uicontroller.playerController.api.ILoading;
import com.tencent.video.player.uicontroller.playerController.api.IMediaControllerView;

public class UIManager extends FrameLayout {
    /**
     * Set through setmActivityContext and passed to the controller's startInit, so it is null
     * there unless set before startPlay.
     */
    private Context mActivityContext;
    private Context mContext;
    private UIconfig.CONFIG mConfig;
    private String mDetail;
    private int mExtra;
    /**
     * While true, ShowLoading and HideLoading do nothing; the constructor sets it to false.
     */
    private Boolean mIsDlnaShowing;
    private ILoading mLoading;
    private IMediaControllerView mMediaControllerView;
    private int mModel;
    private Object mInfo;
    private Playerror mPlayerror;
    private UIControllerListener mPlayerLis;
    private UIconfig.SCHEME mStyle;
    private int mWhat;

    public UIManager(Context context, UIControllerListener listener) {
        super(context);
        this.mIsDlnaShowing = false;
        this.mContext = context;
        this.mConfig = UIconfig.mCurrentConfig;
        this.mStyle = UIconfig.mScheme;
        this.mPlayerLis = listener;
        this.initView(listener);
    }

    /**
     * A controller is built here only for COMMON_STYLE with mHaveController; otherwise it stays
     * null until showController creates one.
     */
    private void initView(UIControllerListener listener) {
        if (UIconfig.mCurrentConfig.mHaveController && UIconfig.mScheme == UIconfig.SCHEME.COMMON_STYLE) {
            this.mMediaControllerView = (IMediaControllerView)ControllerViewFactoryCreate.createMediaControllerView(this.mContext, listener, true);
            if (this.mMediaControllerView != null) {
                this.mMediaControllerView.addViewTo(this);
            }
        }
    }

    /**
     * removeAllViews drops any error or loading view before the controller is re-added. Play type
     * 1 skips playTimer, the same case stopPlay and tryPlayComplete skip when stopping it.
     */
    public void startPlay() {
        if (this.mStyle == UIconfig.SCHEME.COMMON_STYLE) {
            this.removeAllViews();
            if (this.mMediaControllerView != null && UIconfig.mCurrentConfig.mHaveController) {
                this.mMediaControllerView.addViewTo(this);
                if (this.mPlayerLis == null || this.mPlayerLis.getVideoInfoUI() == null || this.mPlayerLis.getVideoInfoUI().getmPlayType() != 1) {
                    this.mMediaControllerView.playTimer();
                }
                this.mMediaControllerView.startInit(this.mActivityContext);
            }
        }
    }

    /**
     * With ignoreStyle true the COMMON_STYLE check is skipped; both branches still need a
     * controller, mHaveController and a play type other than 1. A null listener or null video info
     * counts as not type 1.
     */
    public void stopPlay(boolean ignoreStyle) {
        if (ignoreStyle) {
            if (this.mMediaControllerView != null && UIconfig.mCurrentConfig.mHaveController && (this.mPlayerLis == null || this.mPlayerLis.getVideoInfoUI() == null || this.mPlayerLis.getVideoInfoUI().getmPlayType() != 1) && this.mMediaControllerView != null) {
                this.mMediaControllerView.stopTimer();
            }
        } else if (this.mStyle == UIconfig.SCHEME.COMMON_STYLE && this.mMediaControllerView != null && UIconfig.mCurrentConfig.mHaveController && (this.mPlayerLis == null || this.mPlayerLis.getVideoInfoUI() == null || this.mPlayerLis.getVideoInfoUI().getmPlayType() != 1) && this.mMediaControllerView != null) {
            this.mMediaControllerView.stopTimer();
        }
    }

    /**
     * Stores the error details, stops the controller timer, and replaces every child with a new
     * Playerror built from them. Without mHaveController the details are stored but nothing is
     * shown.
     */
    public void playerror(int model, int what, int extra, String detail, Object info) {
        this.mModel = model;
        this.mWhat = what;
        this.mExtra = extra;
        this.mDetail = detail;
        this.mInfo = info;
        if (UIconfig.mCurrentConfig.mHaveController) {
            if (this.mMediaControllerView != null) {
                this.mMediaControllerView.stopTimer();
            }
            this.removeAllViews();
            this.mPlayerror = new Playerror(this.mContext, this.mModel, this.mWhat, this.mExtra, this.mDetail, this.mInfo, this.mPlayerLis);
            this.addView(this.mPlayerror);
        }
    }

    /**
     * Removes only the error view; the controller cleared by playerror comes back only when
     * startPlay re-adds it.
     */
    public void removeErrorView() {
        if (this.mPlayerror != null) {
            this.removeView(this.mPlayerror);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Unlike stopPlay this ignores the style, and it removes every child, including any error or
     * loading view.
     */
    public void tryPlayComplete() {
        if (this.mMediaControllerView != null && UIconfig.mCurrentConfig.mHaveController) {
            if ((this.mPlayerLis == null || this.mPlayerLis.getVideoInfoUI() == null || this.mPlayerLis.getVideoInfoUI().getmPlayType() != 1) && this.mMediaControllerView != null) {
                this.mMediaControllerView.stopTimer();
            }
            this.removeAllViews();
        }
    }

    public void ShowLoading() {
        if (UIconfig.mCurrentConfig.mHaveController && !this.mIsDlnaShowing.booleanValue()) {
            // The loading view is created once and reused across calls.
            if (this.mLoading == null) {
                this.mLoading = (ILoading)ControllerViewFactoryCreate.createLoading(this.mContext);
            }
            if (this.mLoading != null) {
                // Removing first avoids adding a view that already has a parent, which throws
                // IllegalStateException on repeated calls.
                this.mLoading.removeViewFrom(this);
                this.mLoading.addViewTo(this);
                this.mLoading.setViewVisibility(0);
                this.mLoading.start();
            }
        }
    }

    /**
     * Does nothing if ShowLoading never created the loading view.
     */
    public void HideLoading() {
        if (UIconfig.mCurrentConfig.mHaveController && !this.mIsDlnaShowing.booleanValue() && this.mLoading != null) {
            this.mLoading.setViewVisibility(8);
            this.mLoading.stop();
            this.mLoading.removeViewFrom(this);
        }
    }

    public void hideController() {
        if (UIconfig.mCurrentConfig.mHaveController && this.mMediaControllerView != null) {
            this.mMediaControllerView.setViewVisibility(8);
        }
    }

    /**
     * The first call creates and adds the controller for isFull; later calls pass isFull to
     * updateView and make the controller visible again after hideController.
     */
    public void showController(boolean isFull) {
        if (UIconfig.mCurrentConfig.mHaveController) {
            if (this.mMediaControllerView == null) {
                this.mMediaControllerView = (IMediaControllerView)ControllerViewFactoryCreate.createMediaControllerView(this.mContext, this.mPlayerLis, isFull);
                if (this.mMediaControllerView != null) {
                    this.mMediaControllerView.addViewTo(this);
                }
            } else {
                this.mMediaControllerView.updateView(isFull);
                this.mMediaControllerView.setViewVisibility(0);
            }
        }
    }

    public void preparedDanmu(boolean prepared) {
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.preparedDanmu(prepared);
        }
    }

    /**
     * Keeps this manager and the existing controller on the same listener; a controller created
     * later by showController also gets it through mPlayerLis.
     */
    public void setListener(UIControllerListener listener) {
        this.mPlayerLis = listener;
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.setListener(listener);
        }
    }

    public void playTimer() {
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.playTimer();
        }
    }

    public void stopTimer() {
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.stopTimer();
        }
    }

    public void setmActivityContext(Context context) {
        this.mActivityContext = context;
    }

    /**
     * Hands the touch to the controller and returns its result, or false when no controller
     * exists.
     */
    public boolean dealOntouch(MotionEvent motionEvent) {
        if (this.mMediaControllerView != null) {
            return this.mMediaControllerView.dealTouch(motionEvent);
        }
        return false;
    }

    public void pausePlaying() {
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.pausePlaying();
        }
    }

    public void resumePlaying() {
        if (this.mMediaControllerView != null) {
            this.mMediaControllerView.resumePlaying();
        }
    }
}
