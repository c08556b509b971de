/*
 * Passes checkbox changes made by the user back into the owning CheckBoxPreference through
 * setChecked, which stores the value and fires its listener.
 */
package com.tencent.dnf.components.preference;

import android.widget.CompoundButton;

class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBoxPreference preference;

    CheckBoxCheckedListener(CheckBoxPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkbox, boolean value) {
        preference.setChecked(value);
    }
}
