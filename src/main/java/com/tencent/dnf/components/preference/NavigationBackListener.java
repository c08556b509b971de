/*
 * Finishes the held activity when the view is clicked. NavigationBarActivity uses it as the
 * default back-button action.
 */
package com.tencent.dnf.components.preference;

import android.view.View;

class NavigationBackListener implements View.OnClickListener {

    final NavigationBarActivity activity;

    NavigationBackListener(NavigationBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
