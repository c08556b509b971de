package com.tencent.dnf.login;

/**
 * Opens the quick login screen from the launch activity.
 */
class LaunchQuickLoginRunnable implements Runnable
{
    final LaunchActivity activity;

    LaunchQuickLoginRunnable(LaunchActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        QuickLoginActivity.launch(this.activity.activity);
    }
}
