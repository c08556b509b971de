/*
 * Clear-password button handler that empties the password field and hides the account history
 * list, keeping the account.
 */
package com.tencent.dnf.login;

import android.view.View;

class LoginClearPasswordClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginClearPasswordClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.passwordInput.setText("");
        activity.hideAccountHistory();
    }
}
