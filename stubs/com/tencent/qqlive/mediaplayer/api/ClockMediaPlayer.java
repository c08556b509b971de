/*
 * Stand-in for the video SDK's player (com.tencent.qqlive.mediaplayer), outside code: it decodes
 * nothing and plays a clip of known length on a clock, a Handler on the main looper. An opened
 * clip is prepared PREPARE_DELAY_MS later; start() runs the clock, and a clip of CLIP_LENGTH_MS
 * completes when its position reaches the end (less the skipped end). A live stream has no length
 * and never completes. Its frames are black, so a capture is a black picture.
 */
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

class ClockMediaPlayer implements TVK_IMediaPlayer {
	static final long CLIP_LENGTH_MS = 60 * 1000L;
	static final long PREPARE_DELAY_MS = 200L;

	private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED }

	private final Handler handler = new Handler(Looper.getMainLooper());
	private IVideoViewBase videoView;
	private OnVideoPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnControllerClickListener controllerClickListener;
	private OnCaptureImageListener captureListener;
	private State state = State.IDLE;
	private boolean live;
	private long endPosition;
	/** Position at clockStart while playing, else the current position. */
	private long basePosition;
	private long clockStart;
	private String definition;
	private int captureId;

	private final Runnable prepared = new Runnable() {
		@Override
		public void run() {
			state = State.PREPARED;
			TVK_SDKMgr.log("prepared, duration " + getDuration());
			if (preparedListener != null) {
				preparedListener.onVideoPrepared(ClockMediaPlayer.this);
			}
		}
	};

	private final Runnable completed = new Runnable() {
		@Override
		public void run() {
			basePosition = endPosition;
			state = State.COMPLETED;
			TVK_SDKMgr.log("completed");
			if (completionListener != null) {
				completionListener.onCompletion(ClockMediaPlayer.this);
			}
		}
	};

	ClockMediaPlayer(IVideoViewBase videoView) {
		this.videoView = videoView;
	}

	@Override
	public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
		preparedListener = listener;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	/** Kept, but the stand-in shows no controller of its own, so it is never clicked. */
	@Override
	public void setOnControllerClickListener(OnControllerClickListener listener) {
		controllerClickListener = listener;
	}

	@Override
	public void setOnCaptureImageListener(OnCaptureImageListener listener) {
		captureListener = listener;
	}

	/** The stand-in has no controller view of its own to attach. */
	@Override
	public void attachControllerView() {
	}

	@Override
	public void updatePlayerVideoView(IVideoViewBase videoView) {
		this.videoView = videoView;
	}

	@Override
	public void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo,
			String definition, long startPosition, long skipEnd) {
		TVK_SDKMgr.log("open vid " + videoInfo.vid + " at " + startPosition);
		open(videoInfo.playType == TVK_PlayerVideoInfo.PLAY_TYPE_LIVE, definition, startPosition, skipEnd);
	}

	@Override
	public void openMediaPlayerByUrl(Context context, String url, long startPosition, long skipEnd) {
		TVK_SDKMgr.log("open url " + url + " at " + startPosition);
		open(false, definition, startPosition, skipEnd);
	}

	private void open(boolean live, String definition, long startPosition, long skipEnd) {
		stop();
		this.live = live;
		this.definition = definition;
		endPosition = live ? 0 : Math.max(0, CLIP_LENGTH_MS - Math.max(0, skipEnd));
		basePosition = live ? 0 : Math.min(Math.max(0, startPosition), endPosition);
		state = State.PREPARING;
		handler.postDelayed(prepared, PREPARE_DELAY_MS);
	}

	@Override
	public void start() {
		if (state == State.PREPARED || state == State.PAUSED) {
			state = State.PLAYING;
			clockStart = SystemClock.uptimeMillis();
			scheduleCompletion();
		}
	}

	@Override
	public void pause() {
		if (state == State.PLAYING) {
			basePosition = getCurrentPostion();
			state = State.PAUSED;
			handler.removeCallbacks(completed);
		}
	}

	@Override
	public void stop() {
		handler.removeCallbacks(prepared);
		handler.removeCallbacks(completed);
		state = State.IDLE;
		basePosition = 0;
		endPosition = 0;
	}

	@Override
	public void seekTo(int position) {
		if (state == State.IDLE || state == State.PREPARING || live) {
			return;
		}
		basePosition = Math.min(Math.max(0, position), endPosition);
		if (state == State.COMPLETED) {
			state = State.PAUSED;
		}
		if (state == State.PLAYING) {
			clockStart = SystemClock.uptimeMillis();
			scheduleCompletion();
		}
	}

	@Override
	public boolean isPauseing() {
		return state == State.PAUSED;
	}

	@Override
	public long getCurrentPostion() {
		if (state != State.PLAYING) {
			return basePosition;
		}
		long position = basePosition + SystemClock.uptimeMillis() - clockStart;
		return live ? position : Math.min(position, endPosition);
	}

	/** The clip's length once it is prepared; 0 before, and for a live stream. */
	@Override
	public long getDuration() {
		return state == State.IDLE || state == State.PREPARING || live ? 0 : CLIP_LENGTH_MS;
	}

	/** The clip goes on from the same position in the new definition. */
	@Override
	public void switchDefinition(String definition) {
		this.definition = definition;
		TVK_SDKMgr.log("definition " + definition);
	}

	/** The black picture looks the same at any scale. */
	@Override
	public void setVideoScaleParam(int width, int height, float angle) {
	}

	/** The black picture looks the same on either axis. */
	@Override
	public void setXYaxis(int value) {
	}

	/**
	 * Captures the current frame, which is black, at width x height, or at the video view's size
	 * when either is 0. The result reaches the capture listener on the main looper.
	 */
	@Override
	public int captureImageInTime(int width, int height) throws IllegalStateException, IllegalArgumentException,
			IllegalAccessException {
		if (state == State.IDLE || state == State.PREPARING) {
			throw new IllegalStateException("no clip prepared");
		}
		if ((width == 0 || height == 0) && videoView instanceof View) {
			width = ((View) videoView).getWidth();
			height = ((View) videoView).getHeight();
		}
		final int id = ++captureId;
		final int w = width;
		final int h = height;
		handler.post(() -> {
			if (captureListener == null) {
				return;
			}
			if (w == 0 || h == 0) {
				captureListener.onCaptureImageFailed(ClockMediaPlayer.this, id, -1);
				return;
			}
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.BLACK);
			captureListener.onCaptureImageSucceed(ClockMediaPlayer.this, id, w, h, bitmap);
		});
		return id;
	}

	/** There are no comments to show over the stand-in's clips. */
	@Override
	public void startPlayDanmu() {
	}

	@Override
	public void stopPlayDanmu() {
	}

	/** The picture takes no gestures of its own. */
	@Override
	public boolean onTouchEvent(View view, MotionEvent event) {
		return false;
	}

	private void scheduleCompletion() {
		handler.removeCallbacks(completed);
		if (!live) {
			handler.postDelayed(completed, endPosition - basePosition);
		}
	}
}
