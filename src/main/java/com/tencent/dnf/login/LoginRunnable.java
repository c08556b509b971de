/*
 * Starts a password login with the current account and password text, passing a LoginSsoListener
 * that routes the result back to this activity.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.loginservice.ConnectorService;

class LoginRunnable implements Runnable
{
    final LoginActivity activity;

    LoginRunnable(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        ConnectorService.getInstance().getSsoService().loginWithPassword(this.activity.usernameInput.getText().toString(), this.activity.passwordInput.getText().toString(), new LoginSsoListener(this));
    }
}
