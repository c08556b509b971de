/*
 * Handles a tap on one history entry by putting that account in the account field and closing the
 * list.
 */
package com.tencent.dnf.login;

import android.view.View;

import com.tencent.dnf.R;

class LoginHistoryItemClickListener implements View.OnClickListener
{
    final PopulateLoginHistoryRunnable parent;
    final String account;

    LoginHistoryItemClickListener(PopulateLoginHistoryRunnable parent, String account)
    {
        this.parent = parent;
        this.account = account;
    }

    public void onClick(View v)
    {
        // Picking the account already shown keeps the typed password; picking a different account
        // puts the cursor at its end and clears the password.
        if (!this.parent.parent.activity.usernameInput.getText().toString().equals(this.account))
        {
            this.parent.parent.activity.usernameInput.setText(this.account);
            this.parent.parent.activity.usernameInput.setSelection(this.account.length());
            this.parent.parent.activity.passwordInput.setText("");
        }
        // In both cases the list is closed and the arrow is reset to point down.
        this.parent.parent.activity.accountHistoryList.setVisibility(View.GONE);
        this.parent.parent.activity.arrowIcon.setImageResource(R.drawable.login_input_arrow_down);
    }
}
