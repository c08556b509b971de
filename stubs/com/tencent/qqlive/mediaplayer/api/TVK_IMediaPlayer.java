/*
 * Stand-in for the video SDK's player (com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer),
 * outside code. Positions and durations are in milliseconds.
 */
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IMediaPlayer {

	interface OnVideoPreparedListener {
		void onVideoPrepared(TVK_IMediaPlayer player);
	}

	interface OnCompletionListener {
		void onCompletion(TVK_IMediaPlayer player);
	}

	/** Clicks on the SDK's own controller view. */
	interface OnControllerClickListener {
		void onCacheClick(TVK_PlayerVideoInfo videoInfo);

		void onBackClick(TVK_PlayerVideoInfo videoInfo);

		void onAttationClick(TVK_PlayerVideoInfo videoInfo);

		void onBackOnFullScreenClick(TVK_PlayerVideoInfo videoInfo);

		void onReopenClick(TVK_NetVideoInfo.RecommadInfo recommendInfo);

		void onFullScreenClick(TVK_PlayerVideoInfo videoInfo);

		void onFeedbackClick(TVK_PlayerVideoInfo videoInfo);
	}

	/** The outcome of captureImageInTime, with the id it returned. */
	interface OnCaptureImageListener {
		void onCaptureImageSucceed(TVK_IMediaPlayer player, int id, int width, int height, Bitmap bitmap);

		void onCaptureImageFailed(TVK_IMediaPlayer player, int id, int errCode);
	}

	void setOnVideoPreparedListener(OnVideoPreparedListener listener);

	void setOnCompletionListener(OnCompletionListener listener);

	void setOnControllerClickListener(OnControllerClickListener listener);

	void setOnCaptureImageListener(OnCaptureImageListener listener);

	void attachControllerView();

	void updatePlayerVideoView(IVideoViewBase videoView);

	/** Opens a clip by vid, to start at startPosition and end skipEnd before its end. */
	void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo, String definition,
			long startPosition, long skipEnd);

	void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEnd);

	void start();

	void pause();

	void stop();

	void seekTo(int position);

	boolean isPauseing();

	long getCurrentPostion();

	long getDuration();

	void switchDefinition(String definition);

	void setVideoScaleParam(int width, int height, float angle);

	void setXYaxis(int value);

	/** Captures the current frame; returns the id the capture listener is called with. */
	int captureImageInTime(int width, int height)
			throws IllegalStateException, IllegalArgumentException, IllegalAccessException;

	void startPlayDanmu();

	void stopPlayDanmu();

	boolean onTouchEvent(View view, MotionEvent event);
}
