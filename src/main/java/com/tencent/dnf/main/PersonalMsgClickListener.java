package com.tencent.dnf.main;

import android.view.View;

import com.tencent.dnf.im.personalmessagebox.PersonalMsgBoxActivity;

/**
 * The drawer menu's message entry opens the personal message box.
 */
class PersonalMsgClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    PersonalMsgClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PersonalMsgBoxActivity.launch(fragment.activity);
    }
}
