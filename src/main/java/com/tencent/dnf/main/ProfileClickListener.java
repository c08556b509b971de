package com.tencent.dnf.main;

import android.view.View;

import com.tencent.dnf.personalcenter.userprofileeditor.TGPUserProfileActivity;

/**
 * The head in the drawer menu opens the profile editor.
 */
class ProfileClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    ProfileClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TGPUserProfileActivity.launch(fragment.activity);
    }
}
