package com.tencent.dnf.games.dnf.honortime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the main looper. Message 1, sent by LocalPicLoadTask once the scanned pictures are
 * appended, redraws the grid.
 */
class LocalPicHandler extends Handler {
    final LocalPicActivity activity;

    LocalPicHandler(LocalPicActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
