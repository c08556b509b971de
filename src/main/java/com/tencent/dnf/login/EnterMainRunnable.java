/*
 * Runs on the UI thread after a password login succeeds: cancels the loading progress, opens the
 * main screen and closes the login screen.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.main.MainExActivity;

class EnterMainRunnable implements Runnable
{
    final LoginSsoListener listener;

    EnterMainRunnable(LoginSsoListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        this.listener.runnable.activity.loadingProgress.cancel();
        MainExActivity.launch(listener.runnable.activity, 0);
        listener.runnable.activity.finish();
    }
}
