/*
 * Receives the password login result and posts it to the UI thread: failures go to
 * LoginFailureRunnable with their code and message, and success goes to EnterMainRunnable.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.loginservice.sso.SSOService;

class LoginSsoListener implements SSOService.SSOServiceListener
{
    final LoginRunnable runnable;

    LoginSsoListener(LoginRunnable loginRunnable)
    {
        this.runnable = loginRunnable;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg)
    {
        this.runnable.activity.runOnUiThread(new LoginFailureRunnable(this, errorCode, errorMsg));
    }

    @Override
    public void onSuccess(long uin)
    {
        this.runnable.activity.runOnUiThread(new EnterMainRunnable(this));
    }

}
