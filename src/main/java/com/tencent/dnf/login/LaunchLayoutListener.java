/*
 * Reacts once to the launch activity's first layout: it unregisters itself, posts a layout event
 * through the notification center, and sets the layoutDone flag that LaunchInitHandler polls.
 */
package com.tencent.dnf.login;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.tencent.common.notification.NotificationCenter;

class LaunchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LaunchActivity activity;

    LaunchLayoutListener(LaunchActivity activity)
    {
        this.activity = activity;
    }

    public void onGlobalLayout()
    {
        // Removing the listener first keeps later layout passes from posting the event again.
        LaunchActivity.removeOnGlobalLayoutListener(this.activity.rootView, this);
        Log.i("LifecycleTracer", "LifecycleTracer LaunchActivity onLayout");
        NotificationCenter.getInstance().post(new LaunchActivity.OnLayoutEvent());
        this.activity.layoutDone = true;
    }
}
