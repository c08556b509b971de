/*
 * Stand-in for the video SDK's video view (com.tencent.qqlive.mediaplayer.view.IVideoViewBase),
 * outside code: the view the player draws into, made by TVK_IProxyFactory.createVideoView.
 */
package com.tencent.qqlive.mediaplayer.view;

public interface IVideoViewBase {
	void onPaused();

	void onResume();
}
