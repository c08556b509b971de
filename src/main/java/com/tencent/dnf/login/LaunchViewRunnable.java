/*
 * Builds the themed background view, then hands it to the UI thread, where
 * LaunchContentViewRunnable installs it or falls back to the default layout if it is null.
 */
package com.tencent.dnf.login;

import android.view.View;

import com.tencent.dnf.util.Theme;

class LaunchViewRunnable implements Runnable
{
    final LaunchActivity activity;

    LaunchViewRunnable(LaunchActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        View contentView = Theme.createBackgroundView(this.activity.activity);
        this.activity.runOnUiThread(new LaunchContentViewRunnable(this, contentView));
    }
}
