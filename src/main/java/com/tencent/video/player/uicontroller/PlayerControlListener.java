/*
 * Implements the controller callbacks that the player UI uses to drive playback. Each method reads
 * or changes state on the shared UIController, such as its media player, play state, video info,
 * UI manager and click listener. It then forwards the request either to the media player or to the
 * app's click listener. Play and pause keep mPlay_State in step with the player. Reopening either
 * switches definition in place or stops and reopens the stream. Click tags map to the matching
 * listener callbacks.
 */
package com.tencent.video.player.uicontroller;

import android.view.MotionEvent;

import com.tencent.common.log.TLog;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.video.player.PlayerManager;
import com.tencent.video.player.VideoPlayer;
import com.tencent.video.player.uicontroller.config.UIconfig;

class PlayerControlListener implements UIControllerListener {
	final UIController uiController;

	PlayerControlListener(UIController uicontroller) {
		super();
		uiController = uicontroller;
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#startPlayOnClick(boolean)
	    */
	@Override
	public void startPlayOnClick(boolean pausing) {
		if (uiController.mMediaPlayer != null) {
			// Only a prepared or playing video is toggled; in any other state the player is left
			// alone and the state is just set to VIDEO_START.
			if (uiController.mPlay_State == UIController.PLAY_STATE.VIDEO_PREPARED
					|| uiController.mPlay_State == UIController.PLAY_STATE.VIDEO_PLAYING) {
				
				// A true pausing flag means the video is currently paused and should resume.
				// Resuming turns a prepared state into playing, while pausing always drops the
				// state back to VIDEO_PREPARED.
				if(pausing)
				{
					if (uiController.mPlay_State == UIController.PLAY_STATE.VIDEO_PREPARED)
						uiController.mPlay_State = UIController.PLAY_STATE.VIDEO_PLAYING;
					uiController.mMediaPlayer.start();
				}
				else
				{
					uiController.mMediaPlayer.pause();
					uiController.mPlay_State = UIController.PLAY_STATE.VIDEO_PREPARED;
				}
				
				
			} else {
				uiController.mPlay_State = UIController.PLAY_STATE.VIDEO_START;
			}
		}
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#startDanmuOnClick(boolean)
	    */
	@Override
	public void startDanmuOnClick(boolean danmuIs) {
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#seekPlayOnClick(int)
	   */
	@Override
	public void seekPlayOnClick(int time) {
		uiController.mMediaPlayer.seekTo(time);
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#getPlayPostion()
	   */
	@Override
	public long getPlayPostion() {
		return uiController.mMediaPlayer.getCurrentPostion();
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#fullScreenOnClick()
	   */
	@Override
	public void fullScreenOnClick() {
		if (uiController.mOnControllerClickListener != null)
			uiController.mOnControllerClickListener.onFullScreenClick(null);
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#getTotlePlayTime()
	   */
	@Override
	public long getTotlePlayTime() {
		return uiController.mMediaPlayer.getDuration();
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#preLoading()
	   */
	@Override
	public void preLoading() {
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#getVideoInfoUI()
	    */
	@Override
	public VideoInfoUI getVideoInfoUI() {
		return uiController.mVideoInfoUI;
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#getTryTime()
	   */
	@Override
	public int getTryTime() {
		// The try time comes from the play time stored on the shared video info.
		return uiController.mVideoInfoUI.getmPlayTime();
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#reOpen(int, java.lang.String,
	    *     java.lang.String, com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo.RecommadInfo)
	    */
	@Override
	public void reOpen(int reOpenTime, String cid, String definitionString, TVK_NetVideoInfo.RecommadInfo info) {
		if (uiController.mMediaPlayer != null && uiController.mUiManager != null) {
			// without a requested definition, reopen with the current one
			String definition = definitionString;
			// If no current definition is known either, definition stays null and is passed on as
			// null to openMediaPlayer below.
			if(definitionString == null)
			{
				if(uiController.mVideoInfoUI.getmCurDefn() != null)
					definition = uiController.mVideoInfoUI.getmCurDefn().getmDefn();
			}
			// The one cid value is written as both vid and cid on the shared video info, so the
			// reopen below plays that item.
			if(cid != null)
			{
				uiController.mVideoInfoUI.getmVideoInfo().setVid(cid);
				uiController.mVideoInfoUI.getmVideoInfo().setCid(cid);
			}

			// A requested definition is switched on the running player without stopping it. In
			// that branch reOpenTime is not used, and a failed switch is only logged.
			if(definitionString != null)
			{
				try {
					uiController.mMediaPlayer.switchDefinition(definition);
				} catch (Exception e) {
					TLog.error("MediaPlayerMgr", "UIController", e);
				}
			}
			else
			{
				// Stop, clear any error view and show loading before reopening from
				// reOpenTime.
				uiController.mMediaPlayer.stop();
				if (uiController.mUiManager != null) {
					uiController.mUiManager.removeErrorView();
				}
				// The loading indicator is requested before the stream is reopened, so it shows
				// while the new open is in progress.
				uiController.buffering(UIController.MSG_SHOW_LOADING);
				// In URL play type the stream is reopened from the player's stored URL at
				// reOpenTime. Otherwise it is reopened from the stored user and video info with
				// the chosen definition.
				if (VideoPlayer.getInstance().getPlayType() == PlayerManager.PlayType.PLAY_TYPE_URL)
					uiController.mMediaPlayer.openMediaPlayerByUrl(uiController.mContext,
							VideoPlayer.getInstance().getUrl(), reOpenTime, 0);
				else {
						uiController.mMediaPlayer.openMediaPlayer(uiController.mContext, uiController.mVideoInfoUI.getmUserInfo(),
								uiController.mVideoInfoUI.getmVideoInfo(), definition, reOpenTime, 0);
				}
			}
			// The listener is told of the reopen in both branches, including after a definition
			// switch that failed and was only logged.
			if(uiController.mOnControllerClickListener != null)
				uiController.mOnControllerClickListener.onReopenClick(info);
		}
	}

	   /*
	    * (non-Javadoc)
	    * @see
	    * com.tencent.video.player.uicontroller.UIControllerListener#UIClickResponse(com.tencent.video
	    * .player.uicontroller.config.UIconfig.RESPANSESTATE)
	    */
	@Override
	public void UIClickResponse(UIconfig.RESPANSESTATE tag) {
		// Each known tag goes to its own listener callback, passing the video info, or null when
		// mVideoInfoUI is null. Any other tag is ignored, as is every tag when no listener is set.
		if (tag == UIconfig.RESPANSESTATE.ATTATION_CLICK) {
			if (uiController.mOnControllerClickListener != null)
				uiController.mOnControllerClickListener
						.onAttationClick(uiController.mVideoInfoUI != null ? uiController.mVideoInfoUI.getmVideoInfo() : null);
		} else if (tag == UIconfig.RESPANSESTATE.BACK_CLICK) {
			if (uiController.mOnControllerClickListener != null)
				uiController.mOnControllerClickListener
						.onBackClick(uiController.mVideoInfoUI != null ? uiController.mVideoInfoUI.getmVideoInfo() : null);
		} else if (tag == UIconfig.RESPANSESTATE.CACHE_CLICK) {
			if (uiController.mOnControllerClickListener != null)
				uiController.mOnControllerClickListener
						.onCacheClick(uiController.mVideoInfoUI != null ? uiController.mVideoInfoUI.getmVideoInfo() : null);
		} else if (tag == UIconfig.RESPANSESTATE.BACK_CLICK_ON_FULLSCREEN) {
			if (uiController.mOnControllerClickListener != null)
				uiController.mOnControllerClickListener
						.onBackOnFullScreenClick(uiController.mVideoInfoUI != null ? uiController.mVideoInfoUI.getmVideoInfo() : null);
		}
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#exitFullScreen()
	   */
	@Override
	public void exitFullScreen() {
		// Leaving full screen reuses the full-screen back path, so the listener sees
		// onBackOnFullScreenClick for both.
		UIClickResponse(UIconfig.RESPANSESTATE.BACK_CLICK_ON_FULLSCREEN);
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#setVideoScaleParam(int, int,
	    *     float)
	    */
	@Override
	public void setVideoScaleParam(int textureWidth, int textureHeight, float angle) {
		uiController.mMediaPlayer.setVideoScaleParam(textureWidth, textureHeight, angle);
	}

	   /*
	    * (non-Javadoc)
	    * @see com.tencent.video.player.uicontroller.UIControllerListener#setXYaxis(int)
	    */
	@Override
	public void setXYaxis(int value) {
		uiController.mMediaPlayer.setXYaxis(value);
	}

	  /*
	   * (non-Javadoc)
	   * @see com.tencent.video.player.uicontroller.UIControllerListener#CaptureImage(java.lang.String, java.lang.String)
	   */
	@Override
	public void CaptureImage(String imagePath, String imageFileName) {
		// The saver is registered before the capture is requested, so it is in place when the
		// capture result arrives. Capture errors are only printed and not reported to the caller.
		uiController.mMediaPlayer.setOnCaptureImageListener(new CaptureImageSaver(this, imagePath, imageFileName));
		try {
			uiController.mMediaPlayer.captureImageInTime(0, 0);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startDanmu() {

		if (uiController.mMediaPlayer != null) {
			uiController.mMediaPlayer.startPlayDanmu();
		}
	}

	 /*
	  * (non-Javadoc)
	  * @see com.tencent.video.player.uicontroller.UIControllerListener#stopDanmu()
	  */
	@Override
	public void stopDanmu() {
		if (uiController.mMediaPlayer != null) {
			uiController.mMediaPlayer.stopPlayDanmu();
			}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		if (uiController.mMediaPlayer != null) {
			// The player's result is returned as whether the touch was handled; without a player
			// the touch is reported as not handled.
			return uiController.mMediaPlayer.onTouchEvent(null, event);
		} else {
			return false;
		}
	}

	@Override
	public void hideLoading() {
		// Unlike LoadingStateRunnable, this hides loading directly, without checking mMsg or
		// whether the current config has a controller.
		if (uiController.mUiManager != null) {
			uiController.mUiManager.HideLoading();
		}
	}

}
