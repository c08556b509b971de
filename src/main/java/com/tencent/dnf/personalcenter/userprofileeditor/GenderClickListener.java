/*
 * Forwards every click on the view it is attached to into the profile activity's gender dialog,
 * and keeps no state of its own.
 */
package com.tencent.dnf.personalcenter.userprofileeditor;

import android.view.View;

class GenderClickListener implements View.OnClickListener {

    final TGPUserProfileActivity activity;

    GenderClickListener(TGPUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGenderDialog();
    }
}
