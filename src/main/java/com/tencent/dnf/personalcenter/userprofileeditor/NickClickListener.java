package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

class NickClickListener implements View.OnClickListener {

    final TGPUserProfileActivity activity;

    /**
     * Holds the activity strongly for as long as the listener lives.
     */
    NickClickListener(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click moves focus to the nick field via focusNick.
     */
    @Override
    public void onClick(View v) {
        activity.focusNick();
    }
}
