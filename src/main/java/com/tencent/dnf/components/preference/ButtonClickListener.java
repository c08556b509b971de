/*
 * Forwards a click on any view to the held ButtonPreference's performClick, so the row's button
 * runs the preference's own click handling.
 */
package com.tencent.dnf.components.preference;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ButtonPreference preference;

    ButtonClickListener(ButtonPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View v) {
        preference.performClick();
    }
}
