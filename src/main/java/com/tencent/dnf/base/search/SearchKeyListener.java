/*
 * Starts a search when Enter is released in the search box and, on success, records the text as
 * the activity's keyword.
 */
package com.tencent.dnf.base.search;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    SearchKeyListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    final BaseSearchActivity activity;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_UP runs the search once per key press; returning false leaves the event
        // to default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            CharSequence keyword = activity.searchBar.getETInput().getText().toString();
            if (activity.performSearch(keyword.toString())) {
                activity.keyword = keyword.toString();
            }
        }
        return false;
    }
}
