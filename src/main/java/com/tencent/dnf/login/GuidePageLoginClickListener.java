/*
 * Click handler on the guide page that opens the login screen, using the activity that hosts the
 * guide fragment.
 */
package com.tencent.dnf.login;

import android.view.View;

class GuidePageLoginClickListener implements View.OnClickListener {
    final GuidePageFragment fragment;

    GuidePageLoginClickListener(GuidePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.launch(fragment.getActivity());
    }
}
