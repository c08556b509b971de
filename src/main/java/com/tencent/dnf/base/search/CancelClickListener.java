/*
 * Closes the search screen from its cancel button, hiding the soft keyboard before finishing the
 * activity.
 */
package com.tencent.dnf.base.search;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    CancelClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    final BaseSearchActivity activity;

    @Override
    public void onClick(View v) {
        activity.searchBar.hideSoftInput();
        activity.finish();
    }
}
