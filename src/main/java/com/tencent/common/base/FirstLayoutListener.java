package com.tencent.common.base;

import android.app.Activity;
import android.view.View;

import com.tencent.common.log.TLog;

/**
 * Records the time from the activity's creation to the first layout of its content view.
 */
class FirstLayoutListener implements View.OnLayoutChangeListener {
    final PerformanceTool performanceTool;
    final View view;
    final Activity activity;

    FirstLayoutListener(PerformanceTool performanceTool, View contentView, Activity activity) {
        this.performanceTool = performanceTool;
        this.view = contentView;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Removed first so only the first layout is timed. For example, a start at 1000 and a
            // first layout at 1450 record 450 ms.
            view.removeOnLayoutChangeListener(this);
            long time = System.currentTimeMillis() - performanceTool.startTime;
            performanceTool.recordTime(activity, time);
        } catch (Exception e) {
            // make sure the error would not affect user action
            TLog.printStackTrace(e);
        }
    }
}
