package com.tencent.dnf.main;

import android.view.View;

import com.tencent.dnf.setting.SettingActivity;

/**
 * The drawer menu's setting entry opens the settings.
 */
class SettingClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    SettingClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.launch(fragment.activity);
    }
}
