/*
 * Dismisses the owning PopupPromptHelper's popup whenever the view it is attached to, the popup's
 * full-screen root, is clicked.
 */
package com.tencent.dnf.games.common.helpers;

import android.view.View;

class PopupClickListener implements View.OnClickListener {

    final PopupPromptHelper helper;

    PopupClickListener(PopupPromptHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.dismiss();
    }

}
