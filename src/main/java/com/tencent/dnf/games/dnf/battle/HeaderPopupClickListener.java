/*
 * Click handler that opens a prompt popup for the header's question-mark view, showing the
 * header's wording.
 */
package com.tencent.dnf.games.dnf.battle;

import android.view.View;

import com.tencent.dnf.games.common.helpers.PopupPromptHelper;

class HeaderPopupClickListener implements View.OnClickListener{
    final DNFBattleCommonHeaderView headerView;

    HeaderPopupClickListener(DNFBattleCommonHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        // A new helper is built on each click, so it picks up the header's current wording every
        // time.
        new PopupPromptHelper(headerView.getContext(), headerView.questionMarkView, headerView.questionMarkWording, DNFBattleCommonHeaderView.DEFAULT_VALUE).show();
    }
}
