/*
 * Forwards a click on any view to the held ImageButtonPreference's performClick, so the row's
 * button runs the preference's click handling.
 */
package com.tencent.dnf.components.preference;

import android.view.View;

class ImageButtonClickListener implements View.OnClickListener {

    final ImageButtonPreference preference;

    ImageButtonClickListener(ImageButtonPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(View v) {
        preference.performClick();
    }
}
