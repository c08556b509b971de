/*
 * Polls until the launch layout is done and the application is initialized, then runs the
 * activity's login check and routing.
 */
package com.tencent.dnf.login;

import android.os.Handler;
import android.os.Message;

import com.tencent.dnf.app.TApplication;

class LaunchInitHandler extends Handler
{
    final LaunchActivity activity;

    LaunchInitHandler(LaunchActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        if (msg.what == 100)
        {
            // If either condition is not yet met, message 100 is posted again after 50 ms, so the
            // check repeats until both hold; other message codes are ignored.
            if ((this.activity.layoutDone) && (((TApplication)TApplication.getInstance()).isInitialize()))
            {
                this.activity.checkLoginAndRoute();
            }
            else
                this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(100), 50L);
        }
    }
}
