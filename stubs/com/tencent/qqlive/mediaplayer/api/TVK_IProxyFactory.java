/*
 * Stand-in for the video SDK's factory (com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory),
 * outside code.
 */
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IProxyFactory {
	TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView);

	IVideoViewBase createVideoView(Context context);
}
