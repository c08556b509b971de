/*
 * Updates the login form when the password field gains or loses focus.
 */
package com.tencent.dnf.login;

import android.text.TextUtils;
import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener
{
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        this.activity.passwordContainer.setSelected(hasFocus);

        // When the password field gains focus, the account clear button is hidden and the password
        // clear button shows only if a password is typed; losing focus only changes the container.
        if (hasFocus)
        {
            this.activity.clearUsernameView.setVisibility(View.INVISIBLE);
            this.activity.clearPasswordView
                    .setVisibility(TextUtils.isEmpty(this.activity.passwordInput.getText()) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
