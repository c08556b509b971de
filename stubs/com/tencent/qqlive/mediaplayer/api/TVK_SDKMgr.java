/*
 * Stand-in for the video SDK's entry point (com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr),
 * outside code: a plain stand-in that lets the code run. Its players play no media; see
 * ClockMediaPlayer.
 */
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.VideoView;

public class TVK_SDKMgr {
	/** Receives the SDK's log lines. */
	public interface OnLogListener {
		int d(String tag, String msg);

		int e(String tag, String msg);

		int i(String tag, String msg);

		int v(String tag, String msg);

		int w(String tag, String msg);
	}

	static OnLogListener logListener;

	private static final TVK_IProxyFactory factory = new TVK_IProxyFactory() {
		@Override
		public TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView) {
			return new ClockMediaPlayer(videoView);
		}

		@Override
		public IVideoViewBase createVideoView(Context context) {
			return new VideoView(context);
		}
	};

	public static void setOnLogListener(OnLogListener listener) {
		logListener = listener;
	}

	/** The stand-in needs no app key and no start-up; this only logs the call. */
	public static void initSdk(Context context, String appKey, String uin) {
		log("initSdk appKey=" + appKey);
	}

	public static TVK_IProxyFactory getProxyFactory() {
		return factory;
	}

	static void log(String msg) {
		if (logListener != null) {
			logListener.i("MediaPlayer", msg);
		}
	}
}
