/*
 * Updates the login form when the account field gains or loses focus.
 */
package com.tencent.dnf.login;

import android.text.TextUtils;
import android.view.View;

class LoginAccountFocusListener implements View.OnFocusChangeListener
{
    final LoginActivity activity;

    LoginAccountFocusListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        this.activity.usernameContainer.setSelected(hasFocus);

        // When the account field gains focus, the password clear button is hidden and the account
        // clear button shows only if the account field has text; losing focus only changes the
        // container.
        if (hasFocus)
        {
            this.activity.clearPasswordView.setVisibility(View.INVISIBLE);
            this.activity.clearUsernameView
                    .setVisibility(TextUtils.isEmpty(this.activity.usernameInput.getText()) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
