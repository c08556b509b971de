/*
 * Clear-account button handler: it empties both fields, hides the history list and returns focus
 * to the account field so typing can start again.
 */
package com.tencent.dnf.login;

import android.view.View;

class LoginClearAccountClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginClearAccountClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.passwordInput.setText("");
        activity.usernameInput.setText("");
        activity.hideAccountHistory();
        activity.usernameInput.requestFocus();
    }
}
