/*
 * Sets the launch activity's content on the UI thread, using the prepared background view when one
 * was built and the launch layout otherwise.
 */
package com.tencent.dnf.login;

import android.view.View;

import com.tencent.dnf.R;

class LaunchContentViewRunnable implements Runnable
{
    final LaunchViewRunnable parent;
    final View view;

    LaunchContentViewRunnable(LaunchViewRunnable parent, View view)
    {
        this.parent = parent;
        this.view = view;
    }

    public void run()
    {
        if (this.view != null)
            this.parent.activity.setContentView(this.view);
        else
            this.parent.activity.setContentView(R.layout.activity_launch);
    }
}
