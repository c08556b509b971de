/*
 * Fills the login screen from the cached account history on the UI thread: it prefills the first
 * account, builds one row per account and shows the history toggle.
 */
package com.tencent.dnf.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.dnf.R;

import java.util.List;

class PopulateLoginHistoryRunnable implements Runnable
{
    final LoadLoginHistoryRunnable parent;
    final List accounts;

    PopulateLoginHistoryRunnable(LoadLoginHistoryRunnable parent, List accounts)
    {
        this.parent = parent;
        this.accounts = accounts;
    }

    public void run()
    {
        // Expects a non-empty list, which LoadLoginHistoryRunnable checks before posting this; the
        // first entry becomes the prefilled account, with the cursor at its end.
        String current = (String)accounts.get(0);
        this.parent.activity.usernameInput.setText(current);
        this.parent.activity.usernameInput.setSelection(current.length());
        // Old rows are removed first so that running this again does not duplicate entries.
        this.parent.activity.accountHistoryList.removeAllViews();
        for (Object account : this.accounts) {
            String username = (String)account;
            // Passing false attaches nothing yet but uses the list's layout params; addView below
            // then adds the row exactly once.
            View view = LayoutInflater.from(this.parent.activity.activity).inflate(R.layout.listitem_login_history, this.parent.activity.accountHistoryList ,false);
            ((TextView)view.findViewById(R.id.tv_history_account)).setText(username);
            view.setTag(username);
            view.setOnClickListener(new LoginHistoryItemClickListener(this, username));
            this.parent.activity.accountHistoryList.addView(view);
        }
        this.parent.activity.historyToggle.setVisibility(View.VISIBLE);
    }
}
