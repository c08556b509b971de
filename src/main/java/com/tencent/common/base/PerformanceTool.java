/*
 * Measures the time from an activity's onCreate start to the first layout of its content view.
 * markStart stores the start time, and onContentViewSet attaches a FirstLayoutListener, which
 * later calls recordTime with the elapsed time. Nothing happens unless setEnabled(true) has been
 * called, since the static flag defaults to false.
 */
package com.tencent.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.tencent.common.log.Level;
import com.tencent.common.log.TLog;

import java.util.HashMap;
import java.util.Map;

public class PerformanceTool {
    /**
     * Stays 0 if markStart ran while the tool was disabled, which onContentViewSet reports as an
     * error.
     */
    long startTime;
    private static boolean enabled;
    /**
     * Keyed by simple class name, so a later measurement of the same activity class replaces the
     * earlier one.
     */
    private static Map<String, ActivityTiming> activityTimes = new HashMap<String, ActivityTiming>();

    public static void setEnabled(boolean state) {
        enabled = state;
    }

    public void markStart() {
        if (enabled) {
            startTime = System.currentTimeMillis();
        }
    }

    public void onContentViewSet(Activity activity, View contentView) {
        if (enabled && contentView != null) {
            if (startTime == 0) {
                new IllegalStateException("onActivityCreate NOT CALLED !").printStackTrace();
            } else {
                // Layout-change listeners need API 11, so older devices record nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    addLayoutListener(activity, contentView);
                }
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void addLayoutListener(Activity activity, View contentView) {
        contentView.addOnLayoutChangeListener(new FirstLayoutListener(this, contentView, activity));
    }

    void recordTime(Activity activity, long time) {
        activityTimes.put(activity.getClass().getSimpleName(), new ActivityTiming(activity.getClass().getSimpleName(), time));
        // For example, 750 ms is logged at WARN level, while 600 ms stays at INFO.
        TLog.log(time > 600 ? Level.WARN : Level.INFO, "PerformanceTool", activity.getClass().getSimpleName() + " show content view during:" + time);
    }

    private static class ActivityTiming {
        String activityName;
        long durationMs;

        public ActivityTiming(String activityName, long durationMs) {
            this.activityName = activityName;
            this.durationMs = durationMs;
        }
    }
}
