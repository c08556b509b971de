/*
 * Opens the info search screen for "dnf" from a click routed through SafeClickListener.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;

import com.tencent.common.ui.SafeClickListener;
import com.tencent.dnf.search.DNFInfoSearchActivity;

class SearchClickListener extends SafeClickListener {
    final DNFInfoContentFragment fragment;

    SearchClickListener(DNFInfoContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSafeClick(View v) {
        // A detached fragment or finishing activity has no usable context to launch from, so the
        // click is dropped.
        if (null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
            DNFInfoSearchActivity.launch(fragment.getActivity(), "dnf", DNFInfoSearchActivity.class);
        }
    }
}
