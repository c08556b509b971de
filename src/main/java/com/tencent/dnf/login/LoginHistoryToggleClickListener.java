/*
 * Toggles the account history list: a visible list is hidden, and any other visibility, invisible
 * or gone, shows it through the activity's helper.
 */
package com.tencent.dnf.login;

import android.view.View;

class LoginHistoryToggleClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginHistoryToggleClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        if (activity.accountHistoryList.getVisibility() == View.VISIBLE)
            activity.hideAccountHistory();
        else
            activity.showAccountHistory();
    }
}
