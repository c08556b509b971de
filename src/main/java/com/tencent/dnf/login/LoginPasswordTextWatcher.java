/*
 * Reacts to password edits: it shows the clear button while there is text, hides the history list,
 * and enables login only when both fields are filled.
 */
package com.tencent.dnf.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginPasswordTextWatcher implements TextWatcher
{
    final LoginActivity activity;

    LoginPasswordTextWatcher(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        activity.clearPasswordView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.hideAccountHistory();
        // For example, with an account filled in, typing the password "a" enables the button and
        // deleting it disables the button again. This also runs when the account watcher clears
        // the password.
        if ((this.activity.passwordInput.getText().length() > 0) && (this.activity.usernameInput.getText().length() > 0))
            this.activity.loginButton.setEnabled(true);
        else
            this.activity.loginButton.setEnabled(false);
    }
}
