/*
 * Calls ShowPhotoActivity.saveImage for one path, then posts its boolean result to MainLooper so
 * ImageCheckResultTask reports it from the main looper.
 */
package com.tencent.dnf.games.dnf.honortime;

import android.content.Context;

import com.tencent.common.thread.MainLooper;

final class ImageFileCheckTask implements Runnable {
    final Context context;

    final String path;

    ImageFileCheckTask(Context context1, String s) {
        context = context1;
        path = s;
    }

    @Override
    public void run() {
        boolean flag = ShowPhotoActivity.saveImage(context, path);
        MainLooper.getInstance().post(new ImageCheckResultTask(this, flag));
    }
}
