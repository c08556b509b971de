/*
 * Receives the media player's capture result. On success it creates the imagePath folder if needed
 * and writes the bitmap there as imageFileName, a JPEG at quality 100; on failure it only logs the
 * error code.
 */
package com.tencent.video.player.uicontroller;

import android.graphics.Bitmap;

import com.tencent.common.log.TLog;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a captured frame as a JPEG file imageFileName in the folder imagePath.
 */
class CaptureImageSaver implements TVK_IMediaPlayer.OnCaptureImageListener {
	final PlayerControlListener listener;
	final String imagePath;
	final String imageFileName;

	CaptureImageSaver(PlayerControlListener listener, String imagePath, String imageFileName) {
		this.listener = listener;
		this.imagePath = imagePath;
		this.imageFileName = imageFileName;
	}

	@Override
	public void onCaptureImageSucceed(TVK_IMediaPlayer player, int id, int width, int height, Bitmap bitmap) {
		File dir = new File(imagePath);
		// If the folder cannot be made, opening the stream below throws FileNotFoundException, an
		// IOException, which is logged.
		dir.mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, imageFileName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			TLog.error("MediaPlayerMgr", "capture not saved", e);
		} finally {
			// out stays null when opening failed, so only an opened stream is closed; an error
			// from close is ignored.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public void onCaptureImageFailed(TVK_IMediaPlayer player, int id, int errCode) {
		TLog.error("MediaPlayerMgr", "capture failed: " + errCode);
	}
}
