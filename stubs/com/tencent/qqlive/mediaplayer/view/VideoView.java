/*
 * Stand-in for the video SDK's video view (com.tencent.qqlive.mediaplayer.view), outside code: a
 * black frame, since the stand-in player decodes no pictures.
 */
package com.tencent.qqlive.mediaplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout implements IVideoViewBase {

	public VideoView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public void onPaused() {
	}

	@Override
	public void onResume() {
	}
}
