/*
 * Reacts to account edits: it toggles the clear button, clears the password and hides the history
 * list.
 */
package com.tencent.dnf.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountTextWatcher implements TextWatcher
{
    final LoginActivity activity;

    LoginAccountTextWatcher(LoginActivity activity)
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
        activity.clearUsernameView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Clearing the password means a changed account always starts with an empty password; this
        // setText also fires the password watcher.
        activity.passwordInput.setText("");
        activity.hideAccountHistory();
        // Because the password was just cleared, this check finds it empty and leaves the login
        // button disabled.
        if ((this.activity.passwordInput.getText().length() > 0) && (this.activity.usernameInput.getText().length() > 0))
            this.activity.loginButton.setEnabled(true);
        else
            this.activity.loginButton.setEnabled(false);
    }
}
